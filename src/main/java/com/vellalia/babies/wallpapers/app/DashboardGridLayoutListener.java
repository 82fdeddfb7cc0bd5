/*
 * Sizes the dashboard's grid once the grid has been laid out and has a width. It derives a column
 * width and a column count from that width, stores both on the dashboard, gives the width to the
 * dashboard's adapter, then sets the count and attaches the adapter. The listener removes itself
 * once the grid view has been found, so the sizing runs only once.
 */
package com.vellalia.babies.wallpapers.app;

import android.content.Context;
import android.content.res.Configuration;
import android.view.Display;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.GridView;

final class DashboardGridLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
   final Dashboard_000 dashboard;
   
   DashboardGridLayoutListener(final Dashboard_000 dashboard) {
      this.dashboard = dashboard;
   }

   @Override
   public final void onGlobalLayout() {
      GridView gridView = (GridView) dashboard.findViewById(R.id.gridview);

      if (gridView != null) {
         // The cast applies before doubling, so this is 3dp rounded to pixels, taken once per
         // side. For example, density 2.0 gives (int) 6.5 = 6, then 12.
         int horizontalPadding = (int) (3.0f * dashboard.getResources().getDisplayMetrics().density + 0.5f) * 2;
         int availableWidth = gridView.getWidth() - horizontalPadding;
         int width;

         if (dashboard.getResources().getConfiguration().orientation ==
             Configuration.ORIENTATION_LANDSCAPE) {
            Display display = ((WindowManager) dashboard.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            width = display.getHeight();
            // In landscape the display height is the shorter side, so the column width is capped
            // at a third of that height less padding. Example: 1000 px available and a 700 px
            // height give min(333, 229) = 229.
            dashboard.columnWidth = Math.min(availableWidth / 3,
                  (width - horizontalPadding) / 3);
         } else {
            dashboard.columnWidth = availableWidth / 3;
         }

         dashboard.numColumns = availableWidth / dashboard.columnWidth;

         // Adds a column when more than half of one more column fits. Continuing the example, 1000
         // / 229 = 4.37, which is below 4.5, so the count stays 4 and the final width is 250.
         if ((double) dashboard.numColumns + 0.5 < availableWidth / (double) dashboard.columnWidth) {
            dashboard.numColumns++;
         }

         // The final width spreads the grid width inside its padding across the chosen column
         // count, so each cell fills its column.
         dashboard.columnWidth = availableWidth / dashboard.numColumns;

         if (dashboard.adapter != null) {
            dashboard.adapter.setColumnWidth(dashboard.columnWidth);
         }

         // Removed before setNumColumns and setAdapter, so the layout passes they start do not
         // size the grid again.
         gridView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
         gridView.setNumColumns(dashboard.numColumns);
         gridView.setAdapter(dashboard.adapter);
      }
   }
}
