/*
 * Checks that MyContextWrapper.wrap puts the given locale first in the wrapped context's
 * configuration, and that a null locale leaves the application's own first locale in place.
 */
package com.syvetor.soccerbing.common;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Locale;

/** The language the screens' attachBaseContext applies. */
@RunWith(RobolectricTestRunner.class)
public class MyContextWrapperTest {

    @Test
    public void wrappedContextSpeaksTheChosenLanguageAndNullKeepsTheOwn() {
        Context app = RuntimeEnvironment.getApplication();
        Locale own = app.getResources().getConfiguration().getLocales().get(0);
        Context italian = MyContextWrapper.wrap(app, Locale.ITALIAN);
        assertEquals(Locale.ITALIAN, italian.getResources().getConfiguration().getLocales().get(0));
        // Compared with the locale read before any wrap.
        assertEquals(own, MyContextWrapper.wrap(app, null).getResources().getConfiguration().getLocales().get(0));
    }
}
