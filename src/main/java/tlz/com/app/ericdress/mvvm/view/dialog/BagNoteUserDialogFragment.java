/*
 * Asks the user to confirm removing one shopping-bag entry and, on confirmation, sends a delete
 * request for it. newInstance puts the delete event into the arguments, onCreate reads it back,
 * and onViewCreated wires the cancel and confirm buttons to onClick. Confirming builds a request
 * holding a single cart ID taken from the event's view model and hands it to a new
 * BagOperationViewModel. It then notifies the optional listener. The static fragment field lets
 * repeated newInstance calls reuse one instance, and onDestroy clears it so that the next call
 * builds a fresh one.
 */
package tlz.com.app.ericdress.mvvm.view.dialog;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.custom.ctrl.FontTextView;
import tlz.com.app.ericdress.models.RequestModel.ShopCarOperationRequestModel;
import tlz.com.app.ericdress.mvvm.frame.eventbusevent.ShopCarDeleteRequestEvent;
import tlz.com.app.ericdress.mvvm.viewmodel.BagOperationViewModel;

public class BagNoteUserDialogFragment extends DialogFragment implements Serializable, DialogInterface.OnKeyListener ,View.OnClickListener{


    private FontTextView ftv_cancel;
    private FontTextView ftv_sure;
    /**
     * One instance is shared across newInstance calls until it is destroyed, and each call
     * replaces its arguments.
     */
    private static BagNoteUserDialogFragment fragment;
    private ShopCarDeleteRequestEvent shopCarDeleteRequestEvent;

    public BagNoteUserDialogFragment(){

    }

    public static BagNoteUserDialogFragment newInstance(ShopCarDeleteRequestEvent shopCarDeleteRequestEvent){
        if (fragment == null){
            fragment = new BagNoteUserDialogFragment();
        }
        Bundle bundle = new Bundle();
        // putSerializable only accepts Serializable values, so the event type implements it and is
        // restored along with the arguments.
        bundle.putSerializable("ShopCarDeleteRequestEvent", shopCarDeleteRequestEvent);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Outside touches do not dismiss the prompt, which leaves the two buttons as the ways to
        // close it.
        setCancelable(false);
        if (getArguments() != null){
            shopCarDeleteRequestEvent = (ShopCarDeleteRequestEvent) getArguments().getSerializable("ShopCarDeleteRequestEvent");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().setOnKeyListener(this);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return inflater.inflate(R.layout.fragment_bag_note_user_dialog,container,false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ftv_cancel = (FontTextView) view.findViewById(R.id.ftv_cancel);
        ftv_sure = (FontTextView) view.findViewById(R.id.ftv_sure);
        ftv_cancel.setOnClickListener(this);
        ftv_sure.setOnClickListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The identity check stops an older instance that is being destroyed from clearing a newer
        // instance stored by a later newInstance call.
        if (fragment == this) {
            fragment = null;
        }
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Consuming the back key keeps the prompt open until one of its buttons is pressed.
        return keyCode == KeyEvent.KEYCODE_BACK;
    }

    /**
     * 接口
     *
     */
    public interface ClickBagNoteFragmentSureListener{
        void clickBagNoteSure();
    }

    /**
     * This may be unset after the fragment is recreated, so it is checked before it is called.
     */
    public ClickBagNoteFragmentSureListener clickBagNoteFragmentSureListener;
    public void setClickBagNoteFragmentSure(ClickBagNoteFragmentSureListener clickBagNoteFragmentSureListener){
        this.clickBagNoteFragmentSureListener = clickBagNoteFragmentSureListener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){

            case R.id.ftv_cancel:
                // Cancel only closes the prompt, and no request is built or sent.
                dismissAllowingStateLoss();
                break;

            case R.id.ftv_sure:
                // The prompt closes first, and the delete request and the listener call follow
                // within the same click.
                dismissAllowingStateLoss();
                ShopCarOperationRequestModel shopCarDeleteRequestModel = new ShopCarOperationRequestModel();
                List<String> ShopCartIDList = new ArrayList<>();
                // Concatenating with an empty string turns the numeric ID into text. For example,
                // an ID of 42 becomes "42", the only element of the list.
                ShopCartIDList.add("" + shopCarDeleteRequestEvent.getViewModel().getShopCartID());
                shopCarDeleteRequestModel.setShopCartIDList(ShopCartIDList);
                // A new view model is created for each confirmation. The listener is called once
                // bagDeletePagedata returns.
                BagOperationViewModel bagOperationViewModel = new BagOperationViewModel();
                bagOperationViewModel.bagDeletePagedata(shopCarDeleteRequestModel);
                if (clickBagNoteFragmentSureListener != null) {
                    clickBagNoteFragmentSureListener.clickBagNoteSure();
                }
                break;

            default:break;

        }
    }
}
