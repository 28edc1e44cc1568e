package shared.app.modules.track.databinding;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewStubProxy;
import androidx.viewpager.widget.ViewPager;

import app.deals.codes.databinding.PlainBinding;

public class TrackResultPageBinding extends PlainBinding {
    public final ViewPager viewPager;
    public final View previousButton;
    public final View nextButton;
    public final View translateButton;
    public final ViewStubProxy entranceStub;

    public TrackResultPageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, map(bindingComponent, root, 9, null));
        this.viewPager = (ViewPager) bound[1];
        this.previousButton = (View) bound[2];
        this.nextButton = (View) bound[3];
        this.translateButton = (View) bound[4];
        this.entranceStub = new ViewStubProxy((ViewStub) bound[8]);
        entranceStub.setContainingBinding(this);
    }

    public static TrackResultPageBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, belmevo.app.R.layout.page_track_result, null, false);
    }

    public void setOnPreviousClick(View.OnClickListener listener) {
        click(previousButton, listener);
    }

    public void setOnNextClick(View.OnClickListener listener) {
        click(nextButton, listener);
    }

    public void setOnDetailClick(View.OnClickListener listener) {
        click(bound[5], listener);
    }

    public void setOnHelpClick(View.OnClickListener listener) {
        click(bound[6], listener);
    }

    public void setShareText(String shareText) {
        click(bound[7], v -> v.getContext().startActivity(Intent.createChooser(
                new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, shareText), "")));
    }
}
