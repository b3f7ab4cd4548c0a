/*
 * Walks the address book end to end as a signed-in user. Each test launches the app, signs in and
 * moves through screens with the Screens helpers, calling AppHost.follow after every step that
 * opens or closes an activity, so that screen always holds the current one. Results are checked in
 * three places: in the dumped view text, in the latest toast, and, for the delete, in the server's
 * address list read back through api. The class qualifiers give a tall screen so the whole form is
 * laid out at once, and one test overrides them with a short screen to force scrolling.
 */
package com.selritix.jollychic.ui.account.address;

import static com.selritix.jollychic.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.selritix.jollychic.AppHost;
import com.selritix.jollychic.R;
import com.selritix.jollychic.Screens;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The address book: from checkout a new address through the region lists (a short phone refused), then edited; from settings one deleted. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp") // the whole form on one screen
public class AddressBookTest {

    @BeforeClass
    public static void startServer() {
        // Screens.call takes its base URL from this same AppHost.server().
        AppHost.server();
    }

    @Test
    public void addressAddedThroughRegionListsAndEdited() {
        Activity screen = Screens.launch();
        // Signing in after launch makes the bag and the address calls belong to the user whose
        // seeded address is 12 Palm Street.
        signIn();
        clickText(screen, "Cart");
        screen = AppHost.follow(screen, 3000);
        click(screen, "btn_ok"); // the first visit's size guide
        // The condition is never true, so this just lets the app run the full 300 ms for the
        // dismissed guide to settle before the next click.
        AppHost.runUntil(() -> false, 300);
        click(screen, "tvCheckOut");
        screen = AppHost.follow(screen, 3000);

        click(screen, "ll_address");
        screen = AppHost.follow(screen, 3000);
        assertTrue(dump(screen), dump(screen).contains("Address Book") && dump(screen).contains("12 Palm Street"));
        click(screen, "fab_address_manage_add");
        screen = AppHost.follow(screen, 3000);
        // The phone's country code is already filled in before any region is picked.
        assertEquals("AE +971", text(screen, "ll_adr_add_edit_phone_area"));

        // state, city and district from the server's region lists
        click(screen, "ll_adr_add_edit_state");
        // Each region pick opens a list screen and returns to the form, so the screen is followed
        // twice per field: state, then city, then district.
        screen = AppHost.follow(screen, 3000);
        assertTrue(dump(screen), dump(screen).contains("Abu Dhabi"));
        clickText(screen, "Dubai");
        screen = AppHost.follow(screen, 3000);
        click(screen, "ll_adr_add_edit_city");
        screen = AppHost.follow(screen, 3000);
        clickText(screen, "Dubai City");
        screen = AppHost.follow(screen, 3000);
        click(screen, "ll_adr_add_edit_district");
        screen = AppHost.follow(screen, 3000);
        clickText(screen, "Marina");
        screen = AppHost.follow(screen, 3000);
        assertEquals("Marina", text(screen, "ll_adr_add_edit_district"));

        type(screen, "ll_adr_add_edit_first_name", "Sara");
        type(screen, "ll_adr_add_edit_last_name", "Ali");
        type(screen, "ll_adr_add_edit_line1", "7 Beach Road");
        type(screen, "ll_adr_add_edit_zip", "00000");
        type(screen, "ll_adr_add_edit_phone", "123");
        click(screen, "menu_save");
        screen = AppHost.follow(screen, 2000);
        // refused: the country's rule wants 9 digits
        assertTrue(dump(screen), dump(screen).contains("Phone number must have 9 digits"));
        // The form's title still showing means the refused save did not leave the form.
        assertTrue(dump(screen), dump(screen).contains("Add New Address"));

        type(screen, "ll_adr_add_edit_phone", "509876543");
        click(screen, "menu_save");
        screen = AppHost.follow(screen, 3000);
        // String.valueOf turns a missing toast into a failing "null" rather than an exception.
        assertEquals("Address added", String.valueOf(ShadowToast.getTextOfLatestToast()));
        // back on checkout with the new address, complete
        String shown = dump(screen);
        // "incomplete" being absent means checkout accepts the new address as having every
        // required part.
        assertTrue(shown, shown.contains("Sara Ali") && shown.contains("7 Beach Road") && !shown.contains("incomplete"));

        // edit it from the book
        click(screen, "ll_address");
        screen = AppHost.follow(screen, 3000);
        shownView(screen, R.id.menu_edit).performClick(); // the book's own (the bag tab below has one too)
        // Gives edit mode time to show the per-row edit icons before the row is searched.
        AppHost.runUntil(() -> false, 500);
        View sara = withText(screen.getWindow().getDecorView(), new String[]{"Sara Ali"});
        // Climbs from the name's TextView to the direct child of rv_address_manage, which is the
        // whole row, so the edit icon is looked up only in that row.
        while (((View) sara.getParent()).getId() != R.id.rv_address_manage) {
            sara = (View) sara.getParent();
        }
        View edit = sara.findViewById(R.id.iv_item_address_edit);
        assertEquals(View.VISIBLE, edit.getVisibility());
        edit.performClick();
        screen = AppHost.follow(screen, 3000);
        assertEquals("7 Beach Road", text(screen, "ll_adr_add_edit_line1"));
        type(screen, "ll_adr_add_edit_line1", "9 Harbour Street");
        click(screen, "menu_save");
        screen = AppHost.follow(screen, 3000);
        assertEquals("Address saved", String.valueOf(ShadowToast.getTextOfLatestToast()));
        shown = dump(screen);
        // Checkout shows the edited first line joined with the district picked earlier.
        assertTrue(shown, shown.contains("Check Out") && shown.contains("9 Harbour Street, Marina"));
    }

    @Test
    public void addressDeletedFromSettingsBook() {
        Activity screen = Screens.launch();
        signIn();
        // Added through the server as the signed-in user, so the book opens with two addresses;
        // spaces are already encoded as "+".
        api("address/save", "firstName=Omar&lastName=Said&address=3+Dune+Road&mobile=501112223&countryId=1"); // a second address beside the seed's
        screen = addressBook(screen);
        // The returned dump is not checked here; row fails below if the name never shows.
        waitFor(screen, 3000, "Omar Said");
        // opened for management: straight in edit mode, delete shown on every address
        View omar = row(screen, "Omar Said");
        View delete = omar.findViewById(R.id.iv_item_address_delete);
        assertEquals(View.VISIBLE, delete.getVisibility());
        delete.performClick();
        AppHost.runUntil(() -> false, 500);
        assertTrue(dump(screen), dump(screen).contains("Are you sure you want to delete this address?"));
        clickText(screen, "Remove");
        screen = AppHost.follow(screen, 2000);
        assertEquals("Address deleted", String.valueOf(ShadowToast.getTextOfLatestToast()));
        String shown = dump(screen);
        assertTrue(shown, !shown.contains("Omar Said") && shown.contains("12 Palm Street"));
        // Reads the list back from the server, so the delete is shown to have reached it and not
        // only the screen.
        String kept = api("address/list", "").getJSONArray("userAddress").toString();
        assertTrue(kept, !kept.contains("3 Dune Road") && kept.contains("12 Palm Street"));
    }

    @Test
    @Config(qualifiers = "w400dp-h480dp") // a form longer than the screen
    public void saveScrolledDownShowsFirstInvalidField() {
        Activity screen = Screens.launch();
        signIn();
        screen = addressBook(screen);
        click(screen, "fab_address_manage_add");
        screen = AppHost.follow(screen, 3000);
        // saved empty from the form's end: the form scrolls back to the first name, the first field checked
        View form = find(screen, "sv_adr_add_edit");
        View firstName = find(screen, "ll_adr_add_edit_first_name");
        // Ten times the visible height is far past any form length, so this reaches the form's
        // end.
        form.scrollTo(0, form.getHeight() * 10);
        click(screen, "menu_save");
        AppHost.runUntil(() -> false, 1000);
        // Passes when the first-name field overlaps the visible band from scrollY to scrollY plus
        // height. With scrollY 0 and height 480, a field spanning 20 to 80 passes.
        assertTrue(form.getScrollY() + " " + firstName.getTop(),
                firstName.getBottom() > form.getScrollY() && firstName.getTop() < form.getScrollY() + form.getHeight());
    }

    /** Account, settings, the address book: the book's screen. */
    private static Activity addressBook(Activity screen) {
        // Account tab, then the title's left button to settings, then the shipping address entry;
        // each opens a new screen, so each click is followed.
        clickText(screen, "Account");
        screen = AppHost.follow(screen, 2000);
        click(screen, "tvTitleLeft"); // settings
        screen = AppHost.follow(screen, 2000);
        click(screen, "tv_shipping_address");
        screen = AppHost.follow(screen, 3000);
        return screen;
    }

    /** The address book's row showing this name. */
    private static View row(Activity screen, String name) {
        View row = withText(screen.getWindow().getDecorView(), new String[]{name});
        // Stops at the list's direct child, the row; a name shown outside that list would climb to
        // the window's top and fail there.
        while (((View) row.getParent()).getId() != R.id.rv_address_manage) {
            row = (View) row.getParent();
        }
        return row;
    }

    /** The shown view with this id (fragments below the top one keep theirs in the window). */
    static View shownView(Activity screen, int id) {
        // Breadth-first over every root in order, the activity window first, so unlike find it
        // does not prefer dialogs. isShown also rejects views under a hidden ancestor, which skips
        // same-id views kept by fragments below the top one.
        java.util.ArrayDeque<View> todo = new java.util.ArrayDeque<>(roots(screen));
        while (!todo.isEmpty()) {
            View v = todo.poll();
            if (v.getId() == id && v.isShown()) {
                return v;
            }
            if (v instanceof android.view.ViewGroup) {
                for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                    todo.add(((android.view.ViewGroup) v).getChildAt(i));
                }
            }
        }
        throw new IllegalStateException("no shown view " + id + "\n" + dump(screen));
    }

    private static String text(Activity screen, String idName) {
        // Reads the text of the first EditText inside the field with this id name.
        return editIn(find(screen, idName)).getText().toString();
    }
}
