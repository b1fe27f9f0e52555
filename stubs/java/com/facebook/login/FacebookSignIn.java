// Stand-in for Facebook's sign-in (its login SDK and service, which can't be had here). No one is asked:
// a sign-in is answered with a plain account (access token, Facebook id, name, photo URL).
package com.facebook.login;

public class FacebookSignIn {

	/** The account a sign-in answers with. */
	public static class Account {
		public final String token;
		public final String id;
		public final String name;
		public final String photoUrl;

		Account(String token, String id, String name, String photoUrl) {
			this.token = token;
			this.id = id;
			this.name = name;
			this.photoUrl = photoUrl;
		}
	}

	public static Account signIn() {
		return new Account("fb-token-1", "fb-1", "FacebookFan", "http://127.0.0.1/facebook/fb-1.png");
	}
}
