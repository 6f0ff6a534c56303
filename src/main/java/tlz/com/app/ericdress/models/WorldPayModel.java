/*
 * Splits an entered card number into up to five display groups and holds the other card fields:
 * type, CVC, expiry parts, holder name and an Integer drawable. setCardNumber is the entry point
 * for the number: it stores the whole string, then passes each group to its own setter, and each
 * of those fires its own notification. getShowDate combines the expiry month and year on demand
 * each time it is called.
 */
package tlz.com.app.ericdress.models;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.text.TextUtils;

import tlz.com.app.ericdress.BR;
import tlz.com.app.ericdress.common.utils.LogUtils;

/**
 * Bindable card form state. Setters that call notifyPropertyChanged push changes to bound views,
 * and each BR id must match the id the binding layer expects for that property.
 */
public class WorldPayModel extends BaseObservable
{
    private String cardNumber = "";
    String[] cardNumbers = null;
    /**
     * Groups one to four show "xxxx" until setCardNumber runs. After that, any missing group
     * becomes an empty string, and group five starts empty.
     */
    private String cardNumber1 = "xxxx";
    private String cardNumber2 = "xxxx";
    private String cardNumber3 = "xxxx";
    private String cardNumber4 = "xxxx";
    private String cardNumber5 = "";

    private String creditCardType = "";

    private String cvc = "";

    private String expiryMonth = "";
    private String expiryYear = "";
    private String expiryMonthYear = "";


    private String cardHolderName = "";

    private Integer cardDrawable = 0;

    @Bindable
    public Integer getCardDrawable()
    {
        return cardDrawable;
    }

    @Bindable
    public void setCardDrawable(Integer cardDrawable)
    {
        this.cardDrawable = cardDrawable;
        this.notifyPropertyChanged(BR.cardDrawable);
    }

    @Bindable
    public String getExpiryMonthYear() {
        return expiryMonthYear;
    }

    @Bindable
    public void setExpiryMonthYear(String expiryMonthYear) {
        this.expiryMonthYear = expiryMonthYear;
        this.notifyPropertyChanged(BR.expiryMonthYear);
    }

    @Bindable
    public String getCreditCardType()
    {
        return creditCardType;
    }


    @Bindable
    public void setCreditCardType(String creditCardType)
    {
        this.creditCardType = creditCardType;
        this.notifyPropertyChanged(BR.creditCardType);
    }

    public String[] getCardNumbers() {
        return cardNumbers;
    }

    @Bindable
    public void setCardNumbers(String[] cardNumbers) {
        // The array is stored without a notification. getCardNumbers returns this same array, so
        // writing into it changes this model's state.
        this.cardNumbers = cardNumbers;
    }


    @Bindable
    public void setCardNumber1(String cardNumber1)
    {
        this.cardNumber1 = cardNumber1;
        this.notifyPropertyChanged(BR.cardNumber1);
    }
    @Bindable
    public void setCardNumber2(String cardNumber2)
    {
        this.cardNumber2 = cardNumber2;
        this.notifyPropertyChanged(BR.cardNumber2);
    }
    @Bindable
    public void setCardNumber3(String cardNumber3) {
        this.cardNumber3 = cardNumber3;
        this.notifyPropertyChanged(BR.cardNumber3);
    }
    @Bindable
    public void setCardNumber4(String cardNumber4)
    {
        this.cardNumber4 = cardNumber4;
        this.notifyPropertyChanged(BR.cardNumber4);
    }


    @Bindable
    public void setCardNumber5(String cardNumber5)
    {
        this.cardNumber5 = cardNumber5;
        this.notifyPropertyChanged(BR.cardNumber5);
    }

    @Bindable
    public String getCardNumber1() {
        return cardNumber1;
    }
    @Bindable
    public String getCardNumber2() {
        return cardNumber2;
    }
    @Bindable
    public String getCardNumber3() {
        return cardNumber3;
    }
    @Bindable
    public String getCardNumber4() {
        return cardNumber4;
    }
    @Bindable
    public String getCardNumber5() {
        return cardNumber5;
    }



    @Bindable
    public String getCardNumber() {
        return cardNumber;
    }

    @Bindable
    public void setCardNumber(String cardNumber)
    {
        this.cardNumber = cardNumber ;
        this.notifyPropertyChanged(BR.cardNumber);

        // The split on \\s+ treats any run of whitespace as one separator, so "4111  1111 1111
        // 1111" gives four groups. An empty string gives a single empty group. A leading space
        // gives an empty first group and pushes "4111" into group two. A null number throws here.
        setCardNumbers(this.cardNumber.split("\\s+"));

        if(cardNumbers != null)
        {
            // Every group is set even when its token is absent, so a shorter number clears groups
            // left over from a longer one. Going from five groups to "1234 5678" empties groups
            // three to five.
            if(cardNumbers.length > 0)
            {
                setCardNumber1(cardNumbers[0]);
            }else
            {
                setCardNumber1("");
            }
            if(cardNumbers.length > 1)
            {
                setCardNumber2(cardNumbers[1]);
            }else
            {
                setCardNumber2("");
            }
            if(cardNumbers.length > 2)
            {
                setCardNumber3(cardNumbers[2]);
            }else
            {
                setCardNumber3("");
            }
            if(cardNumbers.length > 3)
            {
                setCardNumber4(cardNumbers[3]);
            }else
            {
                setCardNumber4("");
            }

            // Group five takes only the fifth token, and any tokens after it are not kept in any
            // group field.
            if(cardNumbers.length > 4)
            {
                setCardNumber5(cardNumbers[4]);
            }else
            {
                setCardNumber5("");
            }
        }else
        {
            LogUtils.e(this.cardNumber);
            setCardNumber1(this.cardNumber);
        }
    }


    @Bindable
    public String getCvc() {
        return cvc;
    }
    @Bindable
    public void setCvc(String cvc)
    {
        this.cvc = cvc;
        this.notifyPropertyChanged(BR.cvc);
    }

    public String getExpiryMonth() {
        return expiryMonth;
    }

    /**
     * Month and year setters do not notify, and nothing here writes expiryMonthYear from them, so
     * that field changes only through its own setter.
     */
    public void setExpiryMonth(String expiryMonth) {
        this.expiryMonth = expiryMonth;
    }

    public String getExpiryYear() {
        return expiryYear;
    }

    public void setExpiryYear(String expiryYear) {
        this.expiryYear = expiryYear;
    }

    @Bindable
    public String getCardHolderName() {
        return cardHolderName;
    }
    @Bindable
    public void setCardHolderName(String cardHolderName)
    {
        this.cardHolderName = cardHolderName;
        this.notifyPropertyChanged(BR.cardHolderName);
    }
    public  String getShowDate()
    {
        String result = "";
        try
        {
            // Both parts are required: month "07" and year "26" give "07/26", while a null or
            // empty value in either gives "". The result is not @Bindable, so bound views are not
            // notified when it changes.
            if(!TextUtils.isEmpty(getExpiryMonth()) && !TextUtils.isEmpty(getExpiryYear()))
            {
                result = getExpiryMonth() + "/" + getExpiryYear();
            }else
            {
                result = "";
            }

        }catch (Exception ex)
        {
            ex.printStackTrace();
        }
        return result;
    }
}
