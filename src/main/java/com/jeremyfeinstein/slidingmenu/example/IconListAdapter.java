package com.jeremyfeinstein.slidingmenu.example;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.gu.elections.main.R;
import com.gu.support.Strings;

public final class IconListAdapter extends ArrayAdapter {
    private final Activity activity;

    private final Integer[] icons;

    private final String[] labels;

    public IconListAdapter(Activity activity, String[] labels, Integer[] icons) {
        super(activity, R.layout.list_single, labels);
        this.activity = activity;
        this.labels = labels;
        this.icons = icons;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // Inflates a new row on every call and never reuses the passed view.
        View row = this.activity.getLayoutInflater().inflate(R.layout.list_single, null, true);
        TextView textView = (TextView) row.findViewById(R.id.txt);
        ImageView imageView = (ImageView) row.findViewById(R.id.img);
        // right-align the text for English
        if (Strings.language == 2) {
            textView.setGravity(Gravity.RIGHT);
        }
        textView.setText(this.labels[position]);
        // Reads icons at the same index as labels, so icons needs at least as many entries.
        imageView.setImageResource(this.icons[position].intValue());
        return row;
    }
}
