/*
 * Binds a list of MainModel wallpapers into RecyclerView cells, loading each image with Picasso at
 * a size derived from screen width and playing a zoom-in animation on every bind. A tap anywhere
 * on a cell is forwarded through ItemClickListener with the adapter position, so the owner can
 * look the item up in the same list it passed in.
 */
package cyralia.com.vna.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;

import cyralia.com.vna.livewallpaper4k.R;
import cyralia.com.vna.model.MainModel;
import cyralia.com.vna.util.RoundedTransformation;

import java.util.ArrayList;

public class MainAdapter extends  RecyclerView.Adapter<MainAdapter.ViewHolder>{

    private LayoutInflater mInflater;
    /**
     * Kept by reference, not copied, so positions here match the caller's list.
     */
    private ArrayList<MainModel> mArrWallpaper;
    private ItemClickListener mClickListener;
    private Activity context;

    public MainAdapter(Activity context, ArrayList<MainModel> objects) {
        this.context = context;
        mArrWallpaper = objects;
        this.mInflater = LayoutInflater.from(context);
    }

    @Override
    public MainAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_cell_wallpaper, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MainAdapter.ViewHolder holder, int position) {

        final MainModel itemWallpaper = mArrWallpaper.get(position);

        try {

            int iSizeWidth = context.getResources().getDisplayMetrics().widthPixels;
            int iDisplayWidth = (iSizeWidth / 2);
            // Each cell is half the screen wide, to fit a two-column grid, and 1.7 times as tall;
            // a 1080-pixel screen gives 540 by 918, with integer division rounding down.
            int iDisplayHeight = ((iDisplayWidth * 17) / 10);

            Transformation transformation = new RoundedTransformation(30, 0);

            // Picasso requires resize for centerCrop, so the image fills the computed box and the
            // overflow is cropped before the rounded transformation runs.
            Picasso.with(context).load(itemWallpaper.getImgMain())
                    .centerCrop()
                    .resize(iDisplayWidth, iDisplayHeight)
                    .transform(transformation)
                    .into(holder.mImgWallpaper);

            Animation animationItem = AnimationUtils.loadAnimation(context, R.anim.zoom_in);
            // Started on every bind, so recycled cells animate again as they scroll back into
            // view.
            holder.mLnlWallpaper.startAnimation(animationItem);

        }catch (Exception ex){
        }

    }

    @Override
    public int getItemCount() {
        return mArrWallpaper.size();
    }

    //Add ClickListener
    public interface ItemClickListener {
        void onItemClick(View view, int iPosition);
    }

    public void setClickListener(ItemClickListener itemClickListener) {
        this.mClickListener = itemClickListener;
    }


    // Stores and recycles views as they are scrolled off screen
    public class ViewHolder extends  RecyclerView.ViewHolder implements View.OnClickListener{

        public ImageView mImgWallpaper;
        public LinearLayout mLnlWallpaper;

        public ViewHolder(View itemView) {
            super(itemView);

            mImgWallpaper = itemView.findViewById(R.id.img_cell_wallpaper);
            mLnlWallpaper = itemView.findViewById(R.id.lnl_cell_wallpaper);

            // The listener sits on the root cell view, so a tap anywhere in the cell counts.
            itemView.setOnClickListener(this);
        }

        //Click Item
        @Override
        public void onClick(View v) {
            // With no registered listener, taps are dropped.
            if (mClickListener != null) {
                mClickListener.onItemClick(v, getAdapterPosition());
            }
        }

    }

}
