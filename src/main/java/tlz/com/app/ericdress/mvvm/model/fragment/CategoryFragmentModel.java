/*
 * Empty subclass of BaseModel that adds no fields or methods.
 */
package tlz.com.app.ericdress.mvvm.model.fragment;

import tlz.com.app.ericdress.models.BaseModel;

public class CategoryFragmentModel extends BaseModel {
}
