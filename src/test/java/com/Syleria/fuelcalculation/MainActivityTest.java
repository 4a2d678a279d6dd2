/*
 * Robolectric tests that launch MainActivity and click through the tank list, detail, modify, add
 * and trim/heel screens, then check both what the views show and what is stored in the tankInfo
 * and soundTableInfo tables. Every helper that acts on the UI drains the main looper afterwards,
 * so navigation, writes and list binding have finished before assertions read views. Database
 * checks go through a lazily opened MyHelper on fortuity.db, so test writes and app writes meet in
 * one file. Calling start() a second time in a test launches the activity again over the same
 * file, as a later app start would.
 */
package com.Syleria.fuelcalculation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Drives the app from MainActivity as a user would, and checks the screens and the database. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Replaced on every start(), so all helpers read the most recently launched activity.
     */
    private MainActivity activity;
    /**
     * Opened on first use by db() and kept for the rest of the test.
     */
    private SQLiteDatabase db;

    private void start() {
        // setup() drives the activity through create, start and resume; the idle that follows runs
        // whatever the activity posted to the main looper meanwhile, such as the first-start
        // toast.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
    }

    private static void idle() {
        // Runs only tasks already due on the main looper; row() uses runToEndOfTasks where delayed
        // work must also finish.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void click(View view) {
        // The idle lets the navigation or database write that the click triggers complete before
        // the caller asserts.
        view.performClick();
        idle();
    }

    private void click(int id) {
        click(activity.findViewById(id));
    }

    private void menu(int id) {
        // Fires the menu item on the appcompat action bar directly, with no overflow menu opened
        // first.
        Toolbar bar = activity.findViewById(androidx.appcompat.R.id.action_bar);
        bar.getMenu().performIdentifierAction(id, 0);
        idle();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * No idle here: the text only matters when a later click makes the screen read its fields.
     */
    private void type(int id, String value) {
        ((TextView) activity.findViewById(id)).setText(value);
    }

    private View row(int position) {
        RecyclerView list = activity.findViewById(R.id._tanklist_recyclerview);
        // Scrolling first makes the RecyclerView bind a holder for the position; without it
        // findViewHolderForAdapterPosition returns null and the call below throws.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).runToEndOfTasks();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private int rowCount() {
        // Counts adapter items, not rows currently laid out on screen.
        return ((RecyclerView) activity.findViewById(R.id._tanklist_recyclerview)).getAdapter().getItemCount();
    }

    private int destination() {
        return Navigation.findNavController(activity, R.id.nav_host_fragment).getCurrentDestination().getId();
    }

    private SQLiteDatabase db() {
        // Because MyHelper creates no tables, this only sees data once the activity has put the
        // file in place, so call it after start().
        if (db == null) db = new MyHelper(activity, "fortuity.db", null, 1).getWritableDatabase();
        return db;
    }

    /** The columns of one row, as text, in the order they are asked for; numbers as Java prints doubles. */
    private String query(String sql, String... args) {
        // Reads the first row only; the pipe goes before every column but the first, so three
        // columns give a|b|c. A REAL column holding 40 prints as 40.0 through getDouble, while an
        // INTEGER column holding 1 prints as 1 through getString.
        try (Cursor c = db().rawQuery(sql, args)) {
            c.moveToFirst();
            StringBuilder row = new StringBuilder();
            for (int i = 0; i < c.getColumnCount(); i++) {
                row.append(i == 0 ? "" : "|");
                row.append(c.getType(i) == Cursor.FIELD_TYPE_FLOAT ? String.valueOf(c.getDouble(i)) : c.getString(i));
            }
            return row.toString();
        }
    }

    @Test
    public void firstStartCopiesTheDatabaseAndLaterStartsKeepItsEdits() {
        start();
        // The loading toast marks the first start, when the database is copied in.
        assertEquals(activity.getString(R.string.hint_during_loading), ShadowToast.getTextOfLatestToast());
        assertEquals(4, rowCount());
        assertEquals("120.5 / 250.65 M3", text(row(0), R.id.item_textView_tank_capacity));
        // Output only, to show the start screen's rows; nothing here is asserted.
        for (int i = 0; i < rowCount(); i++) { // what the start screen shows
            System.out.println(text(row(i), R.id.item_textView_tankname) + "  " + text(row(i), R.id.item_textView_tank_capacity));
        }

        // Written directly into the file before the second launch: it must survive, proving the
        // second start does not copy the database again.
        db().execSQL("UPDATE tankInfo SET sound_volume = ? WHERE id = 1", new Object[] {-5});
        // Cleared so the null check sees only toasts from the second start.
        ShadowToast.reset();
        start();
        assertNull(ShadowToast.getLatestToast());
        // A negative sound is shown as 0.
        assertEquals("0.0 / 250.65 M3", text(row(0), R.id.item_textView_tank_capacity));
    }

    @Test
    public void listShowsEveryTank() {
        start();
        assertEquals(4, rowCount());
        // Every row, whatever its own total, shows 250.65 as the denominator.
        String[][] shown = {
                {"No.1 FO TK (P)", "120.5 / 250.65 M3"},
                {"No.1 FO TK (S)", "250.65 / 250.65 M3"}, // sound 260 is above soundEnd
                {"LSMGO SERV TK", "12.4 / 250.65 M3"},    // tankName2 replaces "DO TK"
                {"LO STOR TK", "18.0 / 250.65 M3"}};
        // Only the 12.4 row gets the low icon.
        int[] icons = {R.drawable.ic_sharp_local_gas_high, R.drawable.ic_sharp_local_gas_high,
                R.drawable.ic_sharp_local_gas_low, R.drawable.ic_sharp_local_gas_high};
        // Progress is an int, so 120.5 shows as 120, 12.4 as 12 and 18.0 as 18.
        int[] progress = {120, 130, 12, 18};
        for (int i = 0; i < 4; i++) {
            View row = row(i);
            assertEquals(shown[i][0], text(row, R.id.item_textView_tankname));
            assertEquals(shown[i][1], text(row, R.id.item_textView_tank_capacity));
            ImageView icon = row.findViewById(R.id.item_imageView);
            // Compares the resource the drawable was inflated from, not pixels.
            assertEquals(icons[i], shadowOf(icon.getDrawable()).getCreatedFromResId());
            assertEquals(progress[i], ((ProgressBar) row.findViewById(R.id.item_progressbar)).getProgress());
        }
    }

    @Test
    public void detailShowsTheChosenTankAndCancelReturnsToTheList() {
        start();
        // Row 2 is listed under its tankName2, but the detail shows its tankName, DO TK.
        click(row(2).findViewById(R.id.item_image_detail));
        assertEquals(R.id.detailFragment, destination());
        assertEquals("DO TK", text(R.id.detail_label_tank_name));
        assertEquals("12.4", text(R.id.detal_sound));
        assertEquals("0.8543", text(R.id.detail_density));
        assertEquals("30.0", text(R.id.detail_temp));
        assertEquals("2025-12-25", text(R.id.detail_date));

        click(R.id.detail_button_cancel);
        assertEquals(R.id.tankListFragment, destination());
        // Opening another row after cancel checks that the detail binds the new row rather than
        // keeping the previous one.
        click(row(0).findViewById(R.id.item_image_detail));
        assertEquals("No.1 FO TK (P)", text(R.id.detail_label_tank_name));
        assertEquals("45.0", text(R.id.detail_temp));
    }

    @Test
    public void modifyWritesTheRowAndTheDetailShowsIt() {
        start();
        click(row(1).findViewById(R.id.item_image_detail));
        click(R.id.detail_button_modify);
        assertEquals("No.1 FO TK (S)", text(R.id.modify_label_tank_nametextView2));
        // Fields open filled with the stored values printed as doubles, so a stored 260 shows as
        // 260.0.
        assertEquals("260.0", text(R.id.midify_edit_value));
        assertEquals("0.9712", text(R.id.midify_edit_density_value));
        assertEquals("44.5", text(R.id.midify_edit_temp_value));

        type(R.id.midify_edit_value, "100.5");
        type(R.id.midify_edit_density_value, "0.95");
        type(R.id.midify_edit_temp_value, "40");
        click(R.id.modify_button_confirm);
        assertEquals("100.5|0.95|40.0", query("SELECT sound_volume, density, temperature FROM tankInfo WHERE id = ?", "2"));
        // Row 1 left as it was shows the update touches only the edited id.
        assertEquals("120.5|0.9712|45.0", query("SELECT sound_volume, density, temperature FROM tankInfo WHERE id = ?", "1"));
        assertEquals(R.id.detailFragment, destination());
        assertEquals("100.5", text(R.id.detal_sound));
        assertEquals("0.95", text(R.id.detail_density));
        assertEquals("40.0", text(R.id.detail_temp));

        // Back leaves the detail for the list; the finished form is not reopened.
        activity.getOnBackPressedDispatcher().onBackPressed();
        idle();
        assertEquals(R.id.tankListFragment, destination());
    }

    @Test
    public void modifyWithAnEmptyFieldOrCancelWritesNothing() {
        start();
        click(row(0).findViewById(R.id.item_image_detail));
        click(R.id.detail_button_modify);
        type(R.id.midify_edit_value, "1");
        // One blank field is enough to reject the form: the toast appears, the screen stays, and
        // the stored sound is still 120.5.
        type(R.id.midify_edit_density_value, "");
        click(R.id.modify_button_confirm);
        assertEquals(R.id.modifyFragment, destination());
        assertEquals(activity.getString(R.string.hint_invalid_number), ShadowToast.getTextOfLatestToast());
        assertEquals("120.5", query("SELECT sound_volume FROM tankInfo WHERE id = ?", "1"));

        // Cancel goes back to the detail, which still shows the stored value, not the typed 1.
        click(R.id.modify_button_cancel);
        assertEquals(R.id.detailFragment, destination());
        assertEquals("120.5", text(R.id.detal_sound));
        assertEquals("120.5", query("SELECT sound_volume FROM tankInfo WHERE id = ?", "1"));
    }

    @Test
    public void addInsertsATankWithItsOilTypeCode() {
        start();
        String[] types = {"VLSFO", "LSMGO", "LUB OIL"};
        for (int i = 0; i < types.length; i++) {
            menu(R.id.list_menu_add_tank);
            Spinner spinner = activity.findViewById(R.id.add_oil_type_spinner);
            // Spinner position i must be types[i], and the row stores oil_type i + 1: VLSFO 1,
            // LSMGO 2, LUB OIL 3.
            assertEquals(types[i], spinner.getAdapter().getItem(i));
            spinner.setSelection(i);
            type(R.id.add_edit_tank_name, "NEW TK " + i);
            type(R.id.add_total_volume, "100");
            // Gives 50.0, 50.1 and 50.2 over the three passes, so each pass writes a distinct
            // sound.
            type(R.id.add_volume, "50." + i);
            type(R.id.add_temp, "20");
            type(R.id.add_density, "0.85");
            click(R.id.add_button);

            assertEquals(R.id.tankListFragment, destination());
            assertEquals(5 + i, rowCount());
            assertEquals("NEW TK " + i, text(row(4 + i), R.id.item_textView_tankname));
            assertEquals("50." + i + " / 250.65 M3", text(row(4 + i), R.id.item_textView_tank_capacity));
            // New ids follow the four bundled rows, 5 to 7. For i = 0 the expected text is NEW TK
            // 0|1|100.0|50.0|0.85|20.0| with an empty tankName2 last, and the list still divides
            // by 250.65 although the total typed was 100.
            assertEquals("NEW TK " + i + "|" + (i + 1) + "|100.0|50." + i + "|0.85|20.0|",
                    query("SELECT tankName, oil_type, soundEnd, sound_volume, density, temperature, tankName2"
                            + " FROM tankInfo WHERE id = ?", String.valueOf(5 + i)));
        }
    }

    @Test
    public void addWithAnEmptyFieldOrCancelWritesNothing() {
        start();
        menu(R.id.list_menu_add_tank);
        type(R.id.add_edit_tank_name, "NEW TK");
        // Only the name is filled, so all number fields are still blank.
        click(R.id.add_button); // the number fields are still empty
        assertEquals(R.id.addTankFragment, destination());
        assertEquals(activity.getString(R.string.hint_invalid_number), ShadowToast.getTextOfLatestToast());

        click(R.id.add_button_cancel);
        assertEquals(R.id.tankListFragment, destination());
        assertEquals(4, rowCount());
        // Counted in the table itself, not just the adapter, to prove no row was inserted.
        assertEquals("4", query("SELECT count(*) FROM tankInfo"));
    }

    @Test
    public void trimAndHeelStepsAreSaved() {
        start();
        menu(R.id.list_menu_modify_list_trim);
        // Starting values come from soundTableInfo row 1.
        assertEquals("1.5", text(R.id.textView_trim));
        assertEquals("0.2", text(R.id.textView_heel));
        click(R.id.imageView_trim_add);
        click(R.id.imageView_trim_add);
        click(R.id.imageView_trim_minus);
        click(R.id.imageView_add_heel);
        click(R.id.imageView_minus_heel);
        click(R.id.imageView_minus_heel);
        // Each click moves by 0.1: trim takes two ups and one down, 1.5 to 1.6; heel takes one up
        // and two downs, 0.2 to 0.1.
        assertEquals("1.6", text(R.id.textView_trim));
        assertEquals("0.1", text(R.id.textView_heel));
        click(R.id.button_trim_heel);

        assertEquals(R.id.tankListFragment, destination());
        // Compared with a tolerance instead of through query(), since sums such as 1.5 + 0.1 + 0.1
        // - 0.1 can print with stray digits.
        try (Cursor c = db().rawQuery("SELECT trim, heel FROM soundTableInfo WHERE id = 1", null)) {
            c.moveToFirst();
            assertEquals(1.6, c.getDouble(0), 1e-9);
            assertEquals(0.1, c.getDouble(1), 1e-9);
        }
    }

    @Test
    public void trimAndHeelUnchangedOrCancelledWriteNothing() {
        start();
        menu(R.id.list_menu_modify_list_trim);
        click(R.id.imageView_trim_add);
        // Net change is zero, so confirm must write nothing.
        click(R.id.imageView_trim_minus);
        // Changed behind the screen's back: a write would put the shown values back.
        db().execSQL("UPDATE soundTableInfo SET heel = 9 WHERE id = 1");
        click(R.id.button_trim_heel);
        assertEquals("1.5|9.0", query("SELECT trim, heel FROM soundTableInfo WHERE id = 1"));

        menu(R.id.list_menu_modify_list_trim);
        click(R.id.imageView_trim_add);
        // Cancel after a change also leaves both stored values untouched.
        click(R.id.button_trim_heel_cancel);
        assertEquals(R.id.tankListFragment, destination());
        assertEquals("1.5|9.0", query("SELECT trim, heel FROM soundTableInfo WHERE id = 1"));
    }
}
