/*
 * Runs a RecyclerView list of Object items that mixes the app's own rows with native ad objects
 * from three SDKs. getItemType maps each item's class to a type number, and each registered
 * provider must declare the matching type. The HW and CSJ providers remove their item when it is
 * closed, the GDT provider refreshes the whole list, and destroy releases every ad object still in
 * the data.
 */
package com.elmelix.bigimg.ui.ad.ad;

import androidx.annotation.NonNull;

import com.bykv.vk.openvk.TTNtExpressObject;
import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.huawei.hms.ads.nativead.NativeAd;
import com.qq.e.ads.nativ.NativeExpressADView;

import java.util.List;

public class ListAdapter extends BaseProviderMultiAdapter<Object> {

    /**
     * The caller's provider handles type 0, meaning any item that is not one of the three ad
     * classes.
     */
    public ListAdapter(List<Object> data, BaseItemProvider<Object> baseItemProvider) {
        super(data);
        addItemProvider(baseItemProvider);
        HWAdAdapter hwAdAdapter = new HWAdAdapter();
        // The removal uses the adapter position the provider reports, so that position must match
        // the index of the item in data.
        hwAdAdapter.setOnNotify(position -> {
            data.remove(position);
            notifyItemRemoved(position);
        });
        addItemProvider(hwAdAdapter);
        CSJAdAdapter csjAdAdapter = new CSJAdAdapter();
        csjAdAdapter.setOnNotify(position -> {
            data.remove(position);
            notifyItemRemoved(position);
        });
        addItemProvider(csjAdAdapter);
        GDTAdAdapter gdtAdAdapter = new GDTAdAdapter();
        // The GDT provider reports no position, so the whole list is redrawn instead of one
        // removed row.
        gdtAdAdapter.setOnNotify(this::notifyDataSetChanged);
        addItemProvider(gdtAdAdapter);
    }

    @Override
    protected int getItemType(@NonNull List<?extends Object> data, int position) {
        Object obj = data.get(position);
        if(obj instanceof TTNtExpressObject){
            return 2;
        }else if(obj instanceof NativeAd){
            return 1;
        }else if(obj instanceof NativeExpressADView){
            return 3;
        }else{
            return 0;
        }
    }

    /**
     * Only the three ad classes are destroyed; ad items removed from the list earlier are no
     * longer in getData, so they are not released here.
     */
    public void destroy(){
        for (Object obj : getData()){
            if(obj instanceof TTNtExpressObject){
                ((TTNtExpressObject) obj).destroy();
            }else if(obj instanceof NativeAd){
                ((NativeAd) obj).destroy();
            }else if(obj instanceof NativeExpressADView){
                ((NativeExpressADView) obj).destroy();
            }

        }
    }
}
