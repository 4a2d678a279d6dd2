/*
 * Binds each TankInfo to a row showing its name, sound level, a progress bar and an icon, and
 * sends taps on the detail image to the detail screen. Each row's list position is stored as the
 * detail image's tag during binding and read back when the image is clicked. The click listener is
 * created once per holder, so it always sends the position that was bound most recently.
 * Navigation uses the fragment view passed in as currView.
 */
package com.Syleria.fuelcalculation;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

class TankListAdapter extends RecyclerView.Adapter<TankListAdapter.ViewHolder>{

    List<TankInfo> tankList;
    Context context;
    /**
     * Root view of the hosting fragment, used only to find the NavController on click.
     */
    View currView;

    public TankListAdapter(List<TankInfo> tankList, Context context, View currView){
        this.tankList=tankList;
        this.context=context;
        this.currView=currView;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_recyclerview_layout, parent, false);
        ViewHolder viewHolder=new ViewHolder(view);
        ImageView imButton = view.findViewById(R.id.item_image_detail);
        imButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putInt("position", (int)imButton.getTag());
                NavController controller = Navigation.findNavController(currView);
                controller.navigate(R.id.action_tankListFragment_to_detailFragment,bundle);
            }
        });
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        TankInfo tank = tankList.get(position);
        holder.tv_TankName.setText(tank.getTankName());
        holder.imButton.setTag(position);
        // The text after the sound value is fixed; only the number before the slash comes from the
        // tank.
        holder.tv_TankVolume.setText(tank.getSound()+ " / "+ "250.65 M3");
        holder.pBar.setMax(130);
        // The cast drops the fraction: for example, sound 42.7 sets progress 42 on a bar whose
        // maximum is 130.
        holder.pBar.setProgress((int)tank.getSound());

        // Strictly above 15 picks the high icon and the style1 drawable; exactly 15 or less picks
        // the low ones.
        if(tank.getSound()>15) {
            holder.imv.setImageResource(R.drawable.ic_sharp_local_gas_high);
            holder.pBar.setProgressDrawable(context.getDrawable(R.drawable.progress_style1));
        }
        else {
            holder.imv.setImageResource(R.drawable.ic_sharp_local_gas_low);
            holder.pBar.setProgressDrawable(context.getDrawable(R.drawable.progress_style4));
        }
    }

    @Override
    public int getItemCount() {
        return tankList.size() ;
    }


    static class ViewHolder extends RecyclerView.ViewHolder {

        private final ImageView imv, imButton;
        private final TextView tv_TankName, tv_TankVolume;
        private final ProgressBar pBar;

        public ViewHolder(View view){
            super(view);
            imv=view.findViewById(R.id.item_imageView);
            imButton=view.findViewById(R.id.item_image_detail);
            tv_TankName=view.findViewById(R.id.item_textView_tankname);
            tv_TankVolume=view.findViewById(R.id.item_textView_tank_capacity);
            pBar = view.findViewById(R.id.item_progressbar);
        }
    }
}
