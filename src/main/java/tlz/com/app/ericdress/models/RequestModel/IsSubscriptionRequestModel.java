/*
 * Carries an SPU ID, a device token, a device type and a specification text and code for a
 * subscription-status request. Every field is a boxed or String reference with no initial value,
 * so each stays null until its setter runs, and a request built without setters carries only nulls
 * beyond its base fields.
 */
package tlz.com.app.ericdress.models.RequestModel;

public class IsSubscriptionRequestModel extends BaseRequestModel{

    private Integer SPUID;

    public Integer getSPUID(){ return this.SPUID;}

    public void setSPUID(Integer SPUID){this.SPUID=SPUID;}

    private String deviceToken;

    public String getDeviceToken(){ return this.deviceToken;}

    public void setDeviceToken(String deviceToken){this.deviceToken=deviceToken;}

    private String specificationText;

    public String getSpecificationText(){ return this.specificationText;}

    public void setSpecificationText(String specificationText){this.specificationText=specificationText;}

    private String specificationCode;

    public String getSpecificationCode(){ return this.specificationCode;}

    public void setSpecificationCode(String specificationCode){this.specificationCode=specificationCode;}

    private Integer deviceType;

    public Integer getDeviceType(){ return this.deviceType;}

    public void setDeviceType(Integer deviceType){this.deviceType=deviceType;}
}
