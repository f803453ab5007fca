/*
 * Checks the share action of the entry reader. An activity that accepts plain-text ACTION_SEND is
 * registered with Robolectric's package manager. The reader is opened on entry "Two", the action
 * bar menu is built, and the share provider's submenu is filled. Choosing the one target must send
 * the entry's title and link. An entry without a link must offer no targets.
 */
package com.mivorio.dev440028.app465670;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import com.actionbarsherlock.internal.view.menu.MenuBuilder;
import com.actionbarsherlock.view.SubMenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowPackageManager;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {
    /**
     * This component exists only in the shadow package manager, where the test registers it as the
     * single share target.
     */
    private static final ComponentName TARGET = new ComponentName("com.example.share", "com.example.share.Send");

    @Test
    public void choosingATargetSharesTheShownEntryAndAnEntryWithoutLinkOffersNone() throws Exception {
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        packages.addActivityIfNotPresent(TARGET);
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
        filter.addDataType("text/plain");
        packages.addIntentFilterForActivity(TARGET, filter);

        RSSClassicContentActivity activity = ReaderTest.open(1, LinkAction.SHOW_RSS_CONTENT);
        RoboMenu actionBar = new RoboMenu(activity);
        // Feature id 0 is Window.FEATURE_OPTIONS_PANEL, so this builds the options menu that the
        // action bar shows.
        activity.onCreatePanelMenu(0, actionBar);
        assertEquals("Share", actionBar.getItem(0).getTitle());
        assertTrue(actionBar.getItem(0).getActionProvider().hasSubMenu());
        // The share provider fills an ActionBarSherlock SubMenu, so the test makes one of its own
        // to pass to onPrepareSubMenu.
        SubMenu menu = new MenuBuilder(activity).addSubMenu(R.string.share);
        activity.shareProvider.onPrepareSubMenu(menu);
        assertEquals(1, menu.size());
        // The test relies on the first target's item having id 0. Invoking it should start the
        // send intent aimed at TARGET.
        menu.performIdentifierAction(0, 0);
        Intent shared = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, shared.getAction());
        assertEquals(TARGET, shared.getComponent());
        assertEquals("Two", shared.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("http://e/2", shared.getStringExtra(Intent.EXTRA_TEXT));

        activity.pager.setCurrentItem(0);
        // Position 0 is "Three", whose link is empty. Preparing the same menu again leaves it
        // empty, so onPrepareSubMenu clears the items it added before.
        activity.shareProvider.onPrepareSubMenu(menu);
        assertEquals(0, menu.size());
    }
}
