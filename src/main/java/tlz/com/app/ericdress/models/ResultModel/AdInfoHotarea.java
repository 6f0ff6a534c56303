package tlz.com.app.ericdress.models.ResultModel;

/**
 * The hot area of an ad under the name AdInfoListModel uses; the record is Ad_info_hotarea.
 */
public class AdInfoHotarea extends Ad_info_hotarea {
}
