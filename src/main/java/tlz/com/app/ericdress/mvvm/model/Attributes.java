/*
 * Holds one boolean flag, haschildren, exposed through a plain getter and setter.
 */
package tlz.com.app.ericdress.mvvm.model;

public class Attributes {
    private boolean haschildren;

    public void setHaschildren(boolean haschildren) { this.haschildren = haschildren; }

    public boolean getHaschildren() { return haschildren; }
}
