/*
 * Shows one pager page made of a title and an image, both taken from the fragment's argument
 * Bundle in onCreate. setValue fills the views in onCreateView and again on every onResume. When
 * there is an image path, it picks an image loader and makes a tap open a DetailsFragment for the
 * same contentType and contentId through HomeActivity.addContent. Without a path, the fixed
 * placeholder drawable is shown and no tap handler is set.
 */
package com.drabevex.alrovioTH.Fragments;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.androidquery.AQuery;
import com.squareup.picasso.Picasso;
import com.drabevex.alrovioTH.HomeActivity;
import com.drabevex.alrovioTH.R;

public class PagerFragment extends Fragment {
    private static final String KEY_CONTENT = "MyFragment:Content";
    TextView mHightTitle;
    ImageView mImg;

    String imagePath;
    String title;
    String contentId;
    String contentType;
    AQuery aq;

    /**
     * Drawable shown when no imagePath argument was given.
     */
    int imageResId = R.drawable.alrovio_placeholder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is null when the fragment was created without setArguments; all four
        // fields then stay null and setValue takes its placeholder branch.
        Bundle b = getArguments();
        if (b != null) {
            imagePath = b.getString("imagePath");
            title = b.getString("title");
            contentId = b.getString("contentId");
            contentType = b.getString("contentType");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.highlight_pager, null);
        mImg = (ImageView) view.findViewById(R.id.img);
        mHightTitle = (TextView) view.findViewById(R.id.hightTitle);
        // Needs both views looked up above, because setValue dereferences mImg and mHightTitle
        // directly.
        setValue();

        return view;
    }

    private void setValue() {
        mHightTitle.setText(title);
        if (imagePath != null) {
            aq = new AQuery(getActivity());
            // Cached bitmap of the placeholder resource, passed to AQuery as the preset shown
            // while the real image loads.
            Bitmap preset = aq.getCachedImage(R.drawable.alrovio_placeholder);
            // The "thumb" value and an empty path go through AQuery, using the preset and a
            // fade-in; any other path is loaded by Picasso.
            if (imagePath.equals("thumb") || imagePath.equals("") || imagePath == null) {
                aq
                        .id(mImg)
                        .image(imagePath, true, true, 0, 0, preset,
                                AQuery.FADE_IN);
            }else{
                Picasso.with(getActivity()).load(imagePath).into(mImg);
            }

            mImg.setTag(imagePath);
            mImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The details screen receives only the type and id; title and image are not
                    // passed on.
                    Bundle args = new Bundle();
                    args.putString("contentType", contentType);
                    args.putString("contentId", contentId);

                    DetailsFragment detailsFragment = new DetailsFragment();
                    detailsFragment.setArguments(args);

                    HomeActivity ha = (HomeActivity) getActivity();
                    ha.addContent(detailsFragment);
                }
            });
        } else {
            try {
                mImg.setImageResource(imageResId);
            } catch (Exception e) {
            }

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs setValue again, so each resume reloads the image and replaces the click listener.
        setValue();
    }

}
