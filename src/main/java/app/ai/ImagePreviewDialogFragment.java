/*
 * Full-screen dialog that pages through a list of image paths in a ViewPager2 and shows the
 * position as "n/total". onCreate sets the dialog style, and onCreateView inflates the layout and
 * caches the page label and pager. onViewCreated reads the start index and list from the
 * arguments, builds and attaches the adapter, and jumps to the start page. From then on,
 * ImagePreviewPageListener keeps currentIndex and the label in step as pages change.
 */
package app.ai;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.viewpager2.widget.ViewPager2;

import com.garsavel.kpos.R;

import java.util.List;

import app.adapter.PreviewAdapter;

public class ImagePreviewDialogFragment extends DialogFragment implements PreviewAdapter.PreviewListener {

    public int currentIndex = DEFAULT_INDEX;
    public PreviewAdapter adapter;
    public List<String> imageList;
    public TextView pageText;
    public ViewPager2 viewPager;
    public static final int DEFAULT_INDEX = 0;

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.currentIndex = arguments.getInt("CURRENT_INDEX", DEFAULT_INDEX);
            // imageList is read below without a null check, so callers must put IMAGE_LIST in the
            // arguments.
            this.imageList = (List) arguments.getSerializable("IMAGE_LIST");
        }
        this.adapter = new PreviewAdapter(requireContext(), this.imageList);
        TextView textView = this.pageText;
        StringBuilder sb = new StringBuilder();
        // The label is one-based: index 0 of 5 images reads "1/5".
        sb.append(this.currentIndex + 1);
        sb.append("/");
        sb.append(this.imageList.size());
        textView.setText(sb.toString());
        this.viewPager.setAdapter(this.adapter);
        this.viewPager.registerOnPageChangeCallback(new ImagePreviewPageListener(this));
        // The adapter reports image clicks back to this fragment through its PreviewListener role.
        this.adapter.clickListener = this;
        // Passing false jumps straight to the start page without a smooth-scroll animation.
        this.viewPager.setCurrentItem(this.currentIndex, false);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setStyle(0, R.style.full_dialog_fragment);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_preview_step_dialog, viewGroup, false);
        this.pageText = (TextView) inflate.findViewById(R.id.tv_page);
        this.viewPager = (ViewPager2) inflate.findViewById(R.id.vp_preview);
        return inflate;
    }
}
