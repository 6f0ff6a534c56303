/*
 * Shows a list of Mote entries: onCreateView reads the MoteInfoNeedDataModel serialized in the
 * fragment arguments, wraps its mote list in a ListAdapter that inflates item_mote and binds each
 * entry to the mote variable, and hands that adapter to the fragment_modelinfo binding.
 */
package tlz.com.app.ericdress.mvvm.view.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import tlz.com.app.ericdress.Application;
import tlz.com.app.ericdress.ModelInfo;
import tlz.com.app.ericdress.BR;
import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.models.PMS.Mote;
import tlz.com.app.ericdress.mvvm.model.MoteInfoNeedDataModel;
import tlz.com.app.ericdress.mvvm.view.adapter.ListAdapter;
import tlz.com.app.ericdress.mvvm.view.base.BaseFragment;
import tlz.com.app.ericdress.utils.ga.EventUtil;

public class MoteInfoFragment extends BaseFragment {

    @Override
    public String getTAG() {
        return null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The instance is kept across configuration changes, so this onCreate, and the
        // "model_info" screen event with it, run once per instance rather than once per rotation.
        setRetainInstance(true);
        EventUtil.pushScreenEvent("model_info");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        ModelInfo dataBind = DataBindingUtil.inflate(inflater, R.layout.fragment_modelinfo, container, false);
        dataBind.setFrag(this);
        // The arguments must hold a MoteInfoNeedDataModel under this key; without it the cast or
        // the call on the result fails.
        List<Mote> listmote = ((MoteInfoNeedDataModel) (getArguments().getSerializable("MoteInfoNeedDataModel")))
                .getMoteInfoList();
        ListAdapter<Mote> adapter = new ListAdapter<>(Application.getContext(),
                listmote, R.layout.item_mote, BR.mote);
        dataBind.setAdapter(adapter);
        return dataBind.getRoot();
    }



}
