package common.base.app.ui.banner;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.ms.banner.holder.HolderCreator;
import com.raldator.drivingtestbook.R;
import com.raldator.drivingtestbook.bean.HomeBanner;

import app.shared.core.util.OnItemClickListener;

/** Builds a page of the home banner: its image, and a tap that reports the page's position. */
public class HomeBannerCreator implements HolderCreator<HomeBanner> {

    private OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public View createView(Context context, int position, HomeBanner data) {
        ImageView page = new ImageView(context);
        page.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(context.getApplicationContext()).load(data.getBannerUrl()).placeholder(R.drawable.bg_banner).into(page);
        page.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(position);
            }
        });
        return page;
    }
}
