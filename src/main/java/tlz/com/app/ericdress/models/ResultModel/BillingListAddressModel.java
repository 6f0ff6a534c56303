package tlz.com.app.ericdress.models.ResultModel;

import java.util.List;

/**
 * The billing addresses of the user, carried as the payload of a JsonModel.
 */
public class BillingListAddressModel extends BaseResultModel {
    private List<AddressModel> AddressList;

    public List<AddressModel> getAddressList() {
        return AddressList;
    }

    public void setAddressList(List<AddressModel> addressList) {
        AddressList = addressList;
    }
}
