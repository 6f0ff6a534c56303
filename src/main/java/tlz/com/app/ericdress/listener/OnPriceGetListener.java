/*
 * Callback with two outcomes: onPriceGet receives a list of MongoDBSpuListModel entries, and
 * onFailed receives the Throwable.
 */
package tlz.com.app.ericdress.listener;

import java.util.List;

import tlz.com.app.ericdress.models.ResultModel.MongoDBSpuListModel;

public interface OnPriceGetListener
{
    void onFailed(Throwable t);
    void onPriceGet(List<MongoDBSpuListModel> spuListModel);

}
