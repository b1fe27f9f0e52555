/*
 * Builds the comment menu. create inflates dialog_operatecomment, hides rows according to type,
 * and passes each of the five rows to bind, which ties it to one broadcast action. A click sends
 * that action with the stored CommentInfo through the Activity and then dismisses the dialog.
 */
package com.syvetor.soccerbing.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.syvetor.soccerbing.R;
import com.syvetor.soccerbing.model.CommentInfo;

/**
 * Actions on a race comment. Each row broadcasts its action with the comment as extra
 * "commentInfo" and closes the dialog; the race screen's receiver does the work.
 */
public class Dialog_OperateComment extends Dialog {

	public Dialog_OperateComment(Context context) {
		super(context);
	}

	public Dialog_OperateComment(Context context, int theme) {
		super(context, theme);
	}

	public static class Builder {
		private Context context;
		private Activity activity;
		/**
		 * Read only by create, to choose which rows are visible.
		 */
		private int type;
		/**
		 * Every row's listener shares this object, so all five actions carry the same comment.
		 */
		private CommentInfo commentInfo;
		private boolean isCannel = true;

		/**
		 * type 1: another user's comment on an open race (every row); 2: one's own comment (reply
		 * and view only); 3: another user's comment on a closed race (no reply). The race screen
		 * passes "" and 1 for the last two arguments, which pick nothing here.
		 */
		public Builder(Context context, Activity activity, int type, CommentInfo commentInfo, String content, int from) {
			this.context = context;
			this.activity = activity;
			this.type = type;
			this.commentInfo = commentInfo;
		}

		public void setCannel(boolean isCannel) {
			this.isCannel = isCannel;
		}

		public Dialog_OperateComment create() {
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			final Dialog_OperateComment dialog = new Dialog_OperateComment(context, R.style.MyDialog);
			dialog.setCancelable(isCannel);
			View layout = inflater.inflate(R.layout.dialog_operatecomment, null);
			dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			Display display = activity.getWindowManager().getDefaultDisplay();
			android.view.WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
			// The width is the display width less 60 dp. At density 2.75, 60 * 2.75 + 0.5 = 165.5
			// becomes 165 px.
			params.width = display.getWidth() - (int) (60 * context.getResources().getDisplayMetrics().density + 0.5f);

			LinearLayout layout_huifu = (LinearLayout) layout.findViewById(R.id.layout_huifu);
			LinearLayout layout_sixin = (LinearLayout) layout.findViewById(R.id.layout_sixin);
			LinearLayout layout_heimingdan = (LinearLayout) layout.findViewById(R.id.layout_heimingdan);
			LinearLayout layout_jubao = (LinearLayout) layout.findViewById(R.id.layout_jubao);
			LinearLayout layout_view_user = (LinearLayout) layout.findViewById(R.id.layout_view_user);

			// Worked cases: type 3 hides only huifu; type 2 hides sixin, heimingdan and jubao;
			// type 1, or any other value, shows all five rows. layout_view_user is never hidden.
			layout_huifu.setVisibility(type == 3 ? View.GONE : View.VISIBLE);
			int others = type == 2 ? View.GONE : View.VISIBLE;
			layout_sixin.setVisibility(others);
			layout_heimingdan.setVisibility(others);
			layout_jubao.setVisibility(others);

			// Hidden rows are bound too, but a GONE view takes no clicks, so their actions cannot
			// fire.
			bind(dialog, layout_huifu, "com.syvetor.soccerbing.comment_huifu");
			bind(dialog, layout_sixin, "com.syvetor.soccerbing.comment_sixin");
			bind(dialog, layout_heimingdan, "com.syvetor.soccerbing.comment_heimingdan");
			bind(dialog, layout_jubao, "com.syvetor.soccerbing.comment_jubao");
			bind(dialog, layout_view_user, "com.syvetor.soccerbing.comment_view_user");

			dialog.setContentView(layout);
			return dialog;
		}

		/**
		 * Each call builds its own listener around one action string, so a new row needs only a
		 * new bind call and a receiver for its action.
		 */
		private void bind(final Dialog dialog, View row, final String action) {
			row.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent();
					intent.setAction(action);
					// putExtra accepts CommentInfo only because it is Serializable or Parcelable;
					// the receiver reads it back under the same key.
					intent.putExtra("commentInfo", commentInfo);
					activity.sendBroadcast(intent);
					// The dialog is dismissed after sending, whatever receives the broadcast.
					dialog.dismiss();
				}
			});
		}
	}
}
