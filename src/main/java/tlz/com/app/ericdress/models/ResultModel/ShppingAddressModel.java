/*
 * Answer model of the address list that adds a Success flag and a list of AddressModel to
 * BaseResultModel, both returned exactly as set.
 */
package tlz.com.app.ericdress.models.ResultModel;

import java.util.List;

/**
 * Answer of the address list: Data holds the user's addresses.
 */
public class ShppingAddressModel extends BaseResultModel {
    /**
     * A primitive boolean, so it reads false until set.
     */
    private boolean Success;
    /**
     * Null until set; being typed AddressModel, it can also hold subclasses such as
     * UserAddressModel.
     */
    private List<AddressModel> Data;

    public boolean getSuccess() {
        return Success;
    }

    public void setSuccess(boolean success) {
        Success = success;
    }

    public List<AddressModel> getData() {
        return Data;
    }

    public void setData(List<AddressModel> data) {
        Data = data;
    }
}
