/*
 * Shows invitation wording in an expandable list grouped by language, with a header row of twelve
 * language labels above it. onViewCreated finds the views and attaches listeners, so initView must
 * run before initEvent. onActivityCreated then sets the adapter, adds the header and expands every
 * group. Tapping a label jumps to that language's group and records a click event. Tapping a group
 * header scrolls back to the top instead of collapsing the group.
 */
package tlz.com.app.ericdress.mvvm.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.custom.ctrl.FontTextView;
import tlz.com.app.ericdress.mvvm.view.adapter.InvitationListViewAdapter;
import tlz.com.app.ericdress.utils.ga.EventUtil;

public class InvitationPrintingFragment extends Fragment implements View.OnClickListener {

    /**
     * Inflated on its own and attached later as the list header, so the label lookups in initView
     * search this view and not the fragment layout.
     */
    private View head_view;
    private ExpandableListView elv_invitation_printing;
    private InvitationListViewAdapter adapter;
    private FontTextView ftv_English_invitation,ftv_Francais_invitation,ftv_Español_invitation,ftv_Deutsch_invitation,ftv_Svenska_invitation,ftv_Norsk_invitation,
        ftv_Dansk_invitation,ftv_pyccknn_invitation,ftv_Suomi_invitation,ftv_Nederland_invitation,ftv_Italiano_invitation,ftv_Portugues_invitation;

    /**
     * Takes no arguments, so the fragment carries no state of its own.
     */
    public static InvitationPrintingFragment newInstance() {
        InvitationPrintingFragment fragment = new InvitationPrintingFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_invitation_printing, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must come before initEvent, which would throw a NullPointerException on views that have
        // not been found yet.
        initView(view);
        initEvent();

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Created here, after onViewCreated, so elv_invitation_printing has already been set.
        adapter = new InvitationListViewAdapter();
        elv_invitation_printing.setAdapter(adapter);
        elv_invitation_printing.addHeaderView(head_view);
        // Expands every group so every verse is visible at once; because group clicks are consumed
        // below, the groups stay expanded.
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            elv_invitation_printing.expandGroup(i);
        }
    }

    private void initView(View view) {
        elv_invitation_printing = (ExpandableListView) view.findViewById(R.id.elv_invitation_printing);
        // Inflated without a parent because the ExpandableListView takes it as a header view.
        head_view = LayoutInflater.from(view.getContext()).inflate(R.layout.fragment_invitation_printing_head_layout, null);
        ftv_English_invitation =(FontTextView) head_view.findViewById(R.id.ftv_English_invitation);
        ftv_Francais_invitation =(FontTextView) head_view.findViewById(R.id.ftv_Francais_invitation);
        ftv_Español_invitation =(FontTextView) head_view.findViewById(R.id.ftv_Español_invitation);
        ftv_Deutsch_invitation =(FontTextView) head_view.findViewById(R.id.ftv_Deutsch_invitation);
        ftv_Svenska_invitation =(FontTextView) head_view.findViewById(R.id.ftv_Svenska_invitation);
        ftv_Norsk_invitation =(FontTextView) head_view.findViewById(R.id.ftv_Norsk_invitation);
        ftv_Dansk_invitation =(FontTextView) head_view.findViewById(R.id.ftv_Dansk_invitation);
        ftv_pyccknn_invitation =(FontTextView) head_view.findViewById(R.id.ftv_pyccknn_invitation);
        ftv_Suomi_invitation =(FontTextView) head_view.findViewById(R.id.ftv_Suomi_invitation);
        ftv_Nederland_invitation =(FontTextView) head_view.findViewById(R.id.ftv_Nederland_invitation);
        ftv_Italiano_invitation =(FontTextView) head_view.findViewById(R.id.ftv_Italiano_invitation);
        ftv_Portugues_invitation =(FontTextView) head_view.findViewById(R.id.ftv_Portugues_invitation);

    }

    private void initEvent() {
        ftv_English_invitation.setOnClickListener(this);
        ftv_Francais_invitation.setOnClickListener(this);
        ftv_Español_invitation.setOnClickListener(this);
        ftv_Deutsch_invitation.setOnClickListener(this);
        ftv_Svenska_invitation.setOnClickListener(this);
        ftv_Norsk_invitation.setOnClickListener(this);
        ftv_Dansk_invitation.setOnClickListener(this);
        ftv_pyccknn_invitation.setOnClickListener(this);
        ftv_Suomi_invitation.setOnClickListener(this);
        ftv_Nederland_invitation.setOnClickListener(this);
        ftv_Italiano_invitation.setOnClickListener(this);
        ftv_Portugues_invitation.setOnClickListener(this);
        elv_invitation_printing.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Position 0 is the header row, so this brings the language labels back into view.
                elv_invitation_printing.smoothScrollToPositionFromTop(0, 0);
                // Returning true consumes the click, so the list's own expand or collapse does not
                // happen.
                return true;
            }
        });
    }

    @Override
    public void onClick(View v) {//EventTracking
        // Each label maps to a fixed group position from 0 to 11, and that number must match the
        // adapter's group order for the same language.
        switch (v.getId()) {
            case R.id.ftv_English_invitation:
                scrollSpecifiedLocation(0);
                // Each event name is "choose_verse" followed by the language label.
                EventUtil.pushClickEvent("choose_verseEnglish");
                break;
            case R.id.ftv_Francais_invitation:
                scrollSpecifiedLocation(1);
                EventUtil.pushClickEvent("choose_verseFrançais");
                break;
            case R.id.ftv_Español_invitation:
                scrollSpecifiedLocation(2);
                EventUtil.pushClickEvent("choose_verseEspañol");
                break;
            case R.id.ftv_Deutsch_invitation:
                scrollSpecifiedLocation(3);
                EventUtil.pushClickEvent("choose_verseDeutsch");
                break;
            case R.id.ftv_Svenska_invitation:
                scrollSpecifiedLocation(4);
                EventUtil.pushClickEvent("choose_verseSvenska");
                break;
            case R.id.ftv_Norsk_invitation:
                scrollSpecifiedLocation(5);
                EventUtil.pushClickEvent("choose_verseNorsk");
                break;
            case R.id.ftv_Dansk_invitation:
                scrollSpecifiedLocation(6);
                EventUtil.pushClickEvent("choose_verseDansk");
                break;
            case R.id.ftv_pyccknn_invitation:
                scrollSpecifiedLocation(7);
                EventUtil.pushClickEvent("choose_verseРусский");
                break;
            case R.id.ftv_Suomi_invitation:
                scrollSpecifiedLocation(8);
                EventUtil.pushClickEvent("choose_verseSuomi");
                break;
            case R.id.ftv_Nederland_invitation:
                scrollSpecifiedLocation(9);
                EventUtil.pushClickEvent("choose_verseNederland");
                break;
            case R.id.ftv_Italiano_invitation:
                scrollSpecifiedLocation(10);
                EventUtil.pushClickEvent("choose_verseItaliano");
                break;
            case R.id.ftv_Portugues_invitation:
                scrollSpecifiedLocation(11);
                EventUtil.pushClickEvent("choose_versePortuguês");
                break;
        }
    }

    private void scrollSpecifiedLocation(int groupPosition) {
        // Passes a group position, not a flat list position, so the header row does not shift the
        // index.
        elv_invitation_printing.setSelectedGroup(groupPosition);

    }

}
