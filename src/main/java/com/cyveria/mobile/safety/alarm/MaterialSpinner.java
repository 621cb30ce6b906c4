/*
 * Wraps any adapter given to this Spinner so that an extra, disabled row holding the spinner's
 * prompt comes first. Each call the Spinner makes on the wrapper, for counts, items, ids, view
 * types and views, either answers for row 0 itself or passes the position minus one to the wrapped
 * adapter. The hint row is inflated fresh from a platform layout on each call rather than reused.
 */
package com.cyveria.mobile.safety.alarm;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.BaseAdapter;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

/**
 * A Spinner whose first row is its prompt, shown as a hint that can't be picked. The adapter set
 * on it is shifted down by one row, so its item i sits at position i + 1.
 */
public class MaterialSpinner extends Spinner {

    public MaterialSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(SpinnerAdapter adapter) {
        // Because setAdapter itself is overridden, an adapter set from anywhere gets the hint row,
        // and callers reading a selected position must subtract one to index their own data.
        super.setAdapter(new HintAdapter(adapter));
    }

    private class HintAdapter extends BaseAdapter {
        private final SpinnerAdapter items;

        HintAdapter(SpinnerAdapter items) {
            this.items = items;
        }

        @Override
        public int getCount() {
            // One more than the wrapped count, so an empty adapter still yields a single row, the
            // hint.
            return items.getCount() + 1;
        }

        @Override
        public Object getItem(int position) {
            return position == 0 ? getPrompt() : items.getItem(position - 1);
        }

        @Override
        public long getItemId(int position) {
            // -1 stands for the hint row, which has no id in the wrapped adapter.
            return position == 0 ? -1 : items.getItemId(position - 1);
        }

        @Override
        public int getItemViewType(int position) {
            // IGNORE_ITEM_VIEW_TYPE keeps the inflated hint view out of view recycling, so it
            // isn't handed back as convertView for a real item.
            return position == 0 ? Adapter.IGNORE_ITEM_VIEW_TYPE : items.getItemViewType(position - 1);
        }

        @Override
        public int getViewTypeCount() {
            // The hint takes no view type of its own, so the wrapped adapter's count is passed
            // through unchanged.
            return items.getViewTypeCount();
        }

        @Override
        public boolean areAllItemsEnabled() {
            // False makes the list ask isEnabled row by row, and isEnabled(0) being false keeps
            // the hint from being picked in the drop-down.
            return false;
        }

        @Override
        public boolean isEnabled(int position) {
            return position != 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            return position == 0 ? hintView(parent, android.R.layout.simple_spinner_item)
                    : items.getView(position - 1, convertView, parent);
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            return position == 0 ? hintView(parent, android.R.layout.simple_spinner_dropdown_item)
                    : items.getDropDownView(position - 1, convertView, parent);
        }

        private View hintView(ViewGroup parent, int layout) {
            // attachToRoot is false so the list adds the view itself; a new TextView is built on
            // each call because row 0 is never given a recycled view.
            TextView hint = (TextView) LayoutInflater.from(getContext()).inflate(layout, parent, false);
            hint.setText(getPrompt());
            // Disabled so the hint shows in the layout's disabled text colour.
            hint.setEnabled(false);
            return hint;
        }
    }
}
