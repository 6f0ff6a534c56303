/*
 * Renders a select challenge as a list of options plus a next button, keeping the chosen options
 * in the shared selectedItems list. showChallenge casts the challenge to SelectChallenge, and
 * showSelectChallenge binds single-select or multi-select rows by its UI type. Each binding resets
 * the selection and installs an ItemAdapter whose holders set their check boxes from selectedItems
 * and write changes back to it. Pressing next sends the keys of the selected items to the
 * registered listener, which must be a ListSelectionListener, and then disables the button.
 */
package com.adyen.threeds2.internal.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import com.adyen.threeds2.R;
import com.adyen.threeds2.internal.api.challenge.model.NativeChallenge;
import com.adyen.threeds2.internal.api.challenge.model.SelectChallenge;
import com.adyen.threeds2.internal.api.challenge.model.SelectInfo;
import com.adyen.threeds2.internal.ui.listener.ListSelectionListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Challenge view rendering for single and multi-select challenge UIs.
 */
public final class SelectChallengeView extends ChallengeView {

    /**
     * Used only for the log entry written when no listener is registered at click time.
     */
    static final String TAG = SelectChallengeView.class.getSimpleName();
    /**
     * Shared selection state: both holder kinds read it when binding a row and change it from
     * their check listeners, and the next button submits its keys. Membership checks rely on
     * SelectInfo.equals.
     */
    List<SelectInfo> selectedItems = new ArrayList<>();
    private ListView listView;

    Button nextButton;

    public SelectChallengeView(Context context) {
        this(context, null);
    }

    public SelectChallengeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both child views are looked up once, right after the superclass constructor, and reused for
     * every challenge shown.
     */
    public SelectChallengeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        listView = findViewById(R.id.listView_selectInfoItems);
        nextButton = findViewById(R.id.button_next);
    }

    /**
     * Maps the selections to their keys in list order. For multi select that is the order in which
     * boxes were checked, so checking keys "b" then "a" sends ["b", "a"].
     */
    private List<String> extractNames(List<SelectInfo> selectedItems) {
        List<String> names = new ArrayList<>();
        for (SelectInfo item : selectedItems) {
            names.add(item.getKey());
        }
        return names;
    }

    /**
     * Starts with the first option selected, so submitting without touching the list sends that
     * option's key. An empty option list leaves the selection empty.
     */
    private void bindSingleSelect(final SelectChallenge challenge) {
        List<SelectInfo> items = challenge.getSelectInfoList();
        selectedItems.clear();
        if (!items.isEmpty())
            selectedItems.add(items.get(0));

        ItemAdapter adapter = new ItemAdapter(items) {
            @Override
            ItemHolder createHolder(ViewGroup container) {
                LayoutInflater inflater = LayoutInflater.from(container.getContext());
                View itemView = inflater.inflate(R.layout.a3ds2_view_single_select_item, container, false);
                return new SingleSelectHolder(itemView);
            }
        };
        listView.setAdapter(adapter);
    }

    /**
     * Unlike single select, nothing is preselected, so submitting without touching the list sends
     * an empty list.
     */
    private void bindMultiSelect(final SelectChallenge challenge) {
        final List<SelectInfo> items = challenge.getSelectInfoList();

        // Clear pre-selections
        selectedItems.clear();

        ItemAdapter adapter = new ItemAdapter(items) {
            @Override
            ItemHolder createHolder(ViewGroup container) {
                LayoutInflater inflater = LayoutInflater.from(container.getContext());
                View itemView = inflater.inflate(R.layout.a3ds2_view_multi_select_item, container, false);
                return new MultiSelectHolder(itemView);
            }
        };
        listView.setAdapter(adapter);
    }

    /**
     * Binds the rows for the challenge's UI type first, then labels the next button and wires it
     * to submit the chosen keys.
     */
    protected void showSelectChallenge(final SelectChallenge challenge) {
        switch (challenge.getUiType()) {
            case SINGLE_SELECT:
                bindSingleSelect(challenge);
                break;
            case MULTI_SELECT:
                bindMultiSelect(challenge);
                break;
            default:
                // Any other UI type fails here at bind time rather than showing a list with no
                // rows.
                throw new RuntimeException("Unknown challenge type " + challenge.getUiType());
        }

        nextButton.setText(challenge.getSubmitAuthenticationLabel());
        nextButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The registered listener is cast to ListSelectionListener, so it must be of that
                // type. With no listener the click only logs, and the button stays enabled so it
                // can be pressed again.
                if (getChallengeListener() != null) {
                    List<String> selectedNames = extractNames(selectedItems);
                    ((ListSelectionListener) getChallengeListener()).onSelect(selectedNames);
                    // Disable continuation once it has been triggered.
                    nextButton.setEnabled(false);
                } else {
                    Log.e(TAG, ListSelectionListener.class.getName() + " is not registered.");
                }
            }
        });
    }

    @Override
    protected void showChallenge(NativeChallenge challenge) {
        // Callers must pass a SelectChallenge; any other NativeChallenge type fails with
        // ClassCastException at this cast.
        showSelectChallenge((SelectChallenge) challenge);
    }

    @Override
    protected int getChallengeLayoutId() {
        return R.layout.a3ds2_view_challenge_select;
    }

    /**
     * Holder for one list row. A tap anywhere on the row toggles its check box, and bindItem sets
     * the box from selectedItems; subclasses add the listener that writes the selection back.
     */
    abstract class ItemHolder {

        final View itemView;
        final TextView valueView;
        final CompoundButton checkBox;

        private ItemHolder(View itemView) {
            this.itemView = itemView;
            // The click handler reads the checkBox field when the click happens, and by then the
            // constructor below has assigned it.
            this.itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggle(checkBox);
                }
            });

            valueView = itemView.findViewById(R.id.textView_value);
            checkBox = itemView.findViewById(R.id.checkBox_selected);
        }

        void toggle(CompoundButton checkBox) {
            checkBox.setChecked(!checkBox.isChecked());
        }

        void bindItem(final SelectInfo info) {
            valueView.setText(info.getValue());
            // A recycled row still carries the listener of the option it showed before. Clearing
            // it first stops setChecked from firing that listener and changing selectedItems for
            // the wrong option.
            checkBox.setOnCheckedChangeListener(null);
            checkBox.setChecked(selectedItems.contains(info));
        }
    }

    final class SingleSelectHolder extends ItemHolder {

        final TextView nameView;

        SingleSelectHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.textView_name);
        }

        @Override
        void bindItem(final SelectInfo info) {
            super.bindItem(info);

            nameView.setText(info.getKey());
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Unchecking the chosen option is undone, so one option always stays selected.
                    // The listener is detached around setChecked so the restore does not re-enter
                    // this handler.
                    if (selectedItems.contains(info) && !isChecked) {
                        // Restore selected value
                        checkBox.setOnCheckedChangeListener(null);
                        checkBox.setChecked(true);
                        checkBox.setOnCheckedChangeListener(this);
                    } else if (isChecked) {
                        // Change selection
                        selectedItems.clear();
                        // notifyDataSetChanged rebinds every visible row, and since each bindItem
                        // reads selectedItems again, the previously chosen row shows as unchecked.
                        selectedItems.add(info);
                        ((ItemAdapter) listView.getAdapter()).notifyDataSetChanged();
                    }
                }
            });
        }
    }

    final class MultiSelectHolder extends ItemHolder {

        MultiSelectHolder(View itemView) {
            super(itemView);
        }

        @Override
        void bindItem(final SelectInfo info) {
            super.bindItem(info);
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // CompoundButton fires this only on a real state change, and bindItem sets the
                    // initial state with no listener attached. So an option is added once when
                    // checked and removed when unchecked.
                    if (isChecked) {
                        selectedItems.add(info);
                    } else {
                        selectedItems.remove(info);
                    }
                }
            });
        }
    }

    /**
     * Adapter over the challenge's options; each subclass only chooses the row layout and holder
     * type through createHolder.
     */
    abstract class ItemAdapter extends BaseAdapter {

        private final List<SelectInfo> items;

        ItemAdapter(List<SelectInfo> items) {
            this.items = items;
        }

        public SelectInfo getItemAt(int position) {
            return items.get(position);
        }

        abstract ItemHolder createHolder(ViewGroup parent);

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return getItemAt(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ItemHolder holder;
            // A new row gets a holder stored as its view tag, and a recycled row reuses that
            // holder. Each row view is therefore inflated and searched once, then only rebound to
            // the option at each position.
            if (convertView == null) {
                holder = createHolder(parent);
                holder.itemView.setTag(holder);
            } else {
                holder = (ItemHolder) convertView.getTag();
            }

            holder.bindItem(getItemAt(position));
            return holder.itemView;
        }
    }
}
