package com.adyen.threeds2.internal.ui.listener;

import java.util.List;

/**
 * Used to handle a challenge in which the user selects from a list of options.
 */
public interface ListSelectionListener extends ChallengeListener {

   /**
    * Invoked with the options the user selected.
    *
    * @param selections list of selected items
    */
   void onSelect(List<String> selections);

}
