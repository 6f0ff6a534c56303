/*
 * Enum with two constants, each carrying an int type code, and a parse method that turns a code
 * back into its constant.
 */
package tlz.com.app.ericdress.models.PMS;

public enum Product_FreightMode
{
    非免运费(0),
    免邮费(1);

    private int value = 0;
    private final int  type ;


    Product_FreightMode(int type)
    {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public static Product_FreightMode parse(int faction)
    {
        Product_FreightMode mode;
        // Only codes 0 and 1 map to constants. Any other code throws IllegalArgumentException
        // instead of returning null.
        switch (faction) {
            case 0:
                mode = 非免运费;
                break;
            case 1:
                mode = 免邮费;
                break;
            default:
                throw new IllegalArgumentException("There is not enum names with [" + faction + "] of type Faction exists! ");
        }
        return mode;
    }
}
