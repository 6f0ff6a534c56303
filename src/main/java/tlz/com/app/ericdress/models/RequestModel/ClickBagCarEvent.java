/*
 * Carries one boolean flag that starts as true and can be read or changed through its accessors.
 */
package tlz.com.app.ericdress.models.RequestModel;

public class ClickBagCarEvent {
    private boolean isClickBagCar = true;

    public boolean isClickBagCar() {
        return isClickBagCar;
    }

    public void setClickBagCar(boolean clickBagCar) {
        isClickBagCar = clickBagCar;
    }
}
