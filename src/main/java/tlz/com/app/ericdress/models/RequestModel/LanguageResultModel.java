package tlz.com.app.ericdress.models.RequestModel;

import java.util.List;

import tlz.com.app.ericdress.models.ResultModel.BaseResultModel;

/**
 * Answer of the language list. It stands in the RequestModel package, where its users import it
 * from.
 */
public class LanguageResultModel extends BaseResultModel {
    private List<LanguageBean> Data;

    public List<LanguageBean> getData() {
        return Data;
    }

    public void setData(List<LanguageBean> data) {
        Data = data;
    }

    /**
     * ID is the culture ID, Text the shown name and Code the language code (e.g. "EN").
     */
    public static class LanguageBean {
        private int ID;
        private String Text;
        private String Code;

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public String getText() {
            return Text;
        }

        public void setText(String text) {
            Text = text;
        }

        public String getCode() {
            return Code;
        }

        public void setCode(String code) {
            Code = code;
        }
    }
}
