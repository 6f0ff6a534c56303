/*
 * Keeps a variant's attribute values grouped in Required objects, flattens them on request, and
 * compares equal to every other SKUBase.
 */
package tlz.com.app.ericdress.models.PMS;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SKUFull extends SKUBase implements Serializable {
    private String SpecificationText = null;

    public String getSpecificationText() {
        return SpecificationText;
    }

    public void setSpecificationText(String specificationText) {
        SpecificationText = specificationText;
    }

    private List<Required> Requireds = null;

    @Override
    public List<RequiredValue> GetRequiredValues() {
        // Builds a new list on each call by appending every group's values in order, e.g. groups
        // of 2 and 3 values give 5; Requireds starts null, and iterating it then throws
        // NullPointerException.
        List<RequiredValue> lsit = new ArrayList<>();
        for (Required p : Requireds) {
            lsit.addAll(p.getValues());
        }
        return lsit;
    }

    @Override
    public int compareTo(SKUBase o) {
        return 0;
    }
}
