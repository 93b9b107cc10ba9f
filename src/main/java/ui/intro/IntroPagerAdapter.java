/*
 * ViewPager adapter for the intro slides. Each page is inflated from slider_layout and filled with
 * the image, heading and description at its index in three parallel resource arrays.
 * instantiateItem attaches each page to the container and returns the page's root view as its key.
 * isViewFromObject and destroyItem then treat that key as the view.
 */
package ui.intro;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.norriren.dishtv.satelittefinder.ar.dishalign.satdishtv.R;

public final class IntroPagerAdapter extends PagerAdapter {

    public Context context;

    /**
     * These three arrays are parallel and must stay the same length. getCount uses headings, so a
     * shorter images or descriptions array makes instantiateItem throw
     * ArrayIndexOutOfBoundsException.
     */
    public int[] images = {R.drawable.image1, R.drawable.image2, R.drawable.image3};

    public int[] headings = {R.string.heading_one, R.string.heading_two, R.string.heading_three};

    public int[] descriptions = {R.string.desc_one, R.string.desc_two, R.string.desc_three};

    public IntroPagerAdapter(Context context) {
        this.context = context;
    }

    @Override
    public final int getCount() {
        return this.headings.length;
    }

    @Override
    public final Object instantiateItem(ViewGroup viewGroup, int position) {
        LayoutInflater layoutInflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is false so that inflate returns the page root itself, which is added below
        // and returned as the key.
        View inflate = layoutInflater.inflate(R.layout.slider_layout, viewGroup, false);
        ImageView imageView = inflate.findViewById(R.id.titleImage);
        TextView textView = inflate.findViewById(R.id.texttitle);
        TextView textView2 = inflate.findViewById(R.id.textdeccription);
        imageView.setImageResource(this.images[position]);
        textView.setText(this.headings[position]);
        textView2.setText(this.descriptions[position]);
        // The pager relies on the adapter to add the page, and the key returned is the one
        // destroyItem later removes.
        viewGroup.addView(inflate);
        return inflate;
    }

    @Override
    public final boolean isViewFromObject(View view, Object obj) {
        // The cast assumes the slider layout's root is a LinearLayout; any other root throws
        // ClassCastException here and in destroyItem.
        return view == ((LinearLayout) obj);
    }

    @Override
    public final void destroyItem(ViewGroup viewGroup, int position, Object obj) {
        viewGroup.removeView((LinearLayout) obj);
    }
}
