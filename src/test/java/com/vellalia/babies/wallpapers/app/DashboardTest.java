/*
 * Tests the dashboard that the launcher intent starts: its grid of seven galleries, the column
 * count and width in each orientation, and the EULA dialog. Screen.launch starts the activity and
 * Screen.eula takes the latest dialog, so each EULA test acts on the dialog that its own launch
 * showed. Gallery opening goes through launch, EULA acceptance and a grid tap.
 */
package com.vellalia.babies.wallpapers.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.preference.PreferenceManager;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

   /**
    * These are the cell titles in grid order. The first test indexes Screen.GALLERIES with each
    * index of this array, so this array must not be longer.
    */
   private static final String[] TITLES = { "Newborns", "Smiles", "Sleepy Babies", "Bath Time", "First Steps",
         "Playtime", "Baby Portraits" };

   @Test
   public void dashboardShowsTheGalleriesAndOpensTheTappedOne() throws Exception {
      for (int i = 0; i < TITLES.length; i++) {
         // The activity that the tapped cell starts must be the class named "Gallery" plus that
         // gallery's id.
         final GalleryGridActivity gallery = Screen.openGallery(i);
         assertEquals("Gallery" + Screen.GALLERIES[i], gallery.getClass().getSimpleName());
      }
      final Dashboard_000 dashboard = (Dashboard_000) Screen.launch();
      final GridView grid = (GridView) dashboard.findViewById(R.id.gridview);
      assertEquals(7, grid.getCount());
      // The first cell's icon must be exactly the column width that the dashboard computed.
      assertEquals(dashboard.columnWidth, grid.getChildAt(0).findViewById(R.id.dashboard_icon).getWidth());
      for (int i = 0; i < TITLES.length; i++) {
         assertEquals(TITLES[i], ((TextView) grid.getChildAt(i).findViewById(R.id.dashboard_title)).getText().toString());
      }
   }

   @Test
   public void portraitGridHasThreeColumnsOverTheWholeWidth() throws Exception {
      final Dashboard_000 dashboard = (Dashboard_000) Screen.launch();
      final GridView grid = (GridView) dashboard.findViewById(R.id.gridview);

      // In portrait the dashboard asks for three columns, and the GridView's own column width must
      // equal the dashboard's computed width.
      assertEquals(3, dashboard.numColumns);
      assertEquals(3, grid.getNumColumns());
      assertEquals(grid.getColumnWidth(), dashboard.columnWidth);
   }

   /**
    * The land qualifier runs this test in landscape, where four columns are expected, again with
    * matching widths.
    */
   @Test
   @Config(qualifiers = "land")
   public void landscapeGridSizesColumnsByTheScreenHeight() throws Exception {
      final Dashboard_000 dashboard = (Dashboard_000) Screen.launch();
      final GridView grid = (GridView) dashboard.findViewById(R.id.gridview);

      assertEquals(4, dashboard.numColumns);
      assertEquals(grid.getColumnWidth(), dashboard.columnWidth);
   }

   @Test
   public void eulaShowsUntilAcceptedAndAcceptingStoresIt() throws Exception {
      final Activity first = Screen.launch();
      final AlertDialog eula = Screen.eula();
      assertTrue(eula.isShowing());

      // After the background work runs, accepting closes the dialog, keeps the dashboard running,
      // and stores accepted_eula as true in the default shared preferences.
      eula.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
      Screen.finishBackgroundWork();
      assertFalse(eula.isShowing());
      assertFalse(first.isFinishing());
      assertTrue(PreferenceManager.getDefaultSharedPreferences(first).getBoolean("accepted_eula", false));

      // Clearing the recorded dialogs first means the null check proves that the second launch
      // showed no dialog at all.
      ShadowDialog.reset();
      Screen.launch();
      assertNull(ShadowDialog.getLatestDialog());
   }

   @Test
   public void decliningTheEulaFinishesTheDashboard() throws Exception {
      final Activity dashboard = Screen.launch();
      // Declining closes the dialog and finishes the dashboard; reading false with a default of
      // false means no acceptance was stored.
      Screen.eula().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
      Screen.finishBackgroundWork();

      assertFalse(Screen.eula().isShowing());
      assertTrue(dashboard.isFinishing());
      assertFalse(PreferenceManager.getDefaultSharedPreferences(dashboard).getBoolean("accepted_eula", false));
   }
}
