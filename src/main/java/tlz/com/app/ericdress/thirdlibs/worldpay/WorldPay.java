/*
 * Encrypts card details on the client with the Worldpay CSE library and returns the resulting
 * string. Each call sets the public key, copies the card number, CVC, expiry and holder name from
 * WorldPayModel into a WPCardData, and encrypts it.
 */
package tlz.com.app.ericdress.thirdlibs.worldpay;

import com.worldpay.cse.WPCardData;
import com.worldpay.cse.WorldpayCSE;
import com.worldpay.cse.exception.WPCSEException;
import com.worldpay.cse.exception.WPCSEInvalidCardData;

import tlz.com.app.ericdress.models.WorldPayModel;

public class WorldPay {

    WorldpayCSE worldpayCSE;

    public WorldPay() {
        worldpayCSE = new WorldpayCSE();
    }

    public String getWorldPayDetail(WorldPayModel worldPayModel) {
        String publicKey = "YOUR_WORLDPAY_CSE_PUBLIC_KEY";
        // The key is set on every call, so the shared WorldpayCSE instance has it before each
        // encryption.
        worldpayCSE.setPublicKey(publicKey);
        String encryptedData = "";
        WPCardData cardData = new WPCardData();
        cardData.setCardNumber(worldPayModel.getCardNumber());
        cardData.setCvc(worldPayModel.getCvc());
        cardData.setExpiryMonth((worldPayModel.getExpiryMonth()));
        cardData.setExpiryYear(worldPayModel.getExpiryYear());
        cardData.setCardHolderName(worldPayModel.getCardHolderName());
        try {
            // If either exception is thrown, encryptedData stays empty, so callers must treat an
            // empty return as failed encryption.
            encryptedData = worldpayCSE.encrypt(cardData);
        } catch (WPCSEInvalidCardData wpcseInvalidCardData) {
        } catch (WPCSEException e) {
        }
        return encryptedData;
    }

}
