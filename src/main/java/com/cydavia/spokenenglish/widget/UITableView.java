/*
 * Collects title and subtitle pairs in items and turns them into inflated list_item_single rows
 * only when commit runs. Each row's click handler keeps its own position and passes it to the
 * listener that is set at the moment of the tap.
 */
package com.cydavia.spokenenglish.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydavia.spokenenglish.app.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of rows, each a title with an optional subtitle under it. Rows are added first and put on
 * screen by commit(), in the order they were added; a tap on row i calls the listener's onClick(i).
 */
public class UITableView extends LinearLayout {

	/**
	 * Each entry is { title, subtitle }, and the subtitle is null for a title-only row.
	 */
	private final List<String[]> items = new ArrayList<String[]>();
	private ClickListener clickListener;

	public UITableView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
	}

	public void addBasicItem(String title) {
		addBasicItem(title, null);
	}

	public void addBasicItem(String title, String subtitle) {
		items.add(new String[] { title, subtitle });
	}

	public void setClickListener(ClickListener listener) {
		this.clickListener = listener;
	}

	public int getCount() {
		return items.size();
	}

	public void commit() {
		LayoutInflater inflater = LayoutInflater.from(getContext());
		for (int i = 0; i < items.size(); i++) {
			String[] item = items.get(i);
			// Inflated against this view so it gets this view's layout params, but not attached
			// yet; addView attaches it below in item order.
			View row = inflater.inflate(R.layout.list_item_single, this, false);
			((TextView) row.findViewById(R.id.title)).setText(item[0]);
			TextView subtitle = (TextView) row.findViewById(R.id.subtitle);
			if (item[1] == null) {
				// GONE also removes the space, so title-only rows, such as those of the sentence
				// sub-list, are shorter.
				subtitle.setVisibility(GONE);
			} else {
				subtitle.setText(item[1]);
			}
			// A copy for each pass, so row 2 always reports 2 no matter how far the loop has gone.
			final int index = i;
			row.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// The listener is read at tap time, so one set after commit still gets the
					// taps.
					clickListener.onClick(index);
				}
			});
			addView(row);
		}
	}

	public interface ClickListener {
		void onClick(int index);
	}
}
