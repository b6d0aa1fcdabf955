/*
 * Builds the about page by inflating its layout and filling one text view with the app's name and
 * version, joined by a single space.
 */
package com.drabevex.alrovioTH.Fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drabevex.alrovioTH.R;

/**
 * The about page: the app's name and version.
 */
public class AboutFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_about, container, false);
        TextView about = (TextView) view.findViewById(R.id.txtAbout);
        about.setText(getString(R.string.app_name) + " " + getString(R.string.app_version));
        return view;
    }
}
