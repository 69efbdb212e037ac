package com.valvoria.CorteJamon;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * One row per contest: the row layout with the contest's titulo in contestrowtext. getItem gives
 * the ContestData back, so the list's getItemAtPosition returns it.
 */
public class ContestAdapter extends ArrayAdapter<ContestData> {
	Activity act;
	int layout;

	public ContestAdapter(Activity act, int layout, ArrayList<ContestData> data) {
		super(act, layout, data);
		this.act = act;
		this.layout = layout;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView;
		if (row == null)
			row = act.getLayoutInflater().inflate(layout, parent, false);
		TextView text = (TextView) row.findViewById(R.id.contestrowtext);
		text.setText(getItem(position).titulo);
		return row;
	}
}
