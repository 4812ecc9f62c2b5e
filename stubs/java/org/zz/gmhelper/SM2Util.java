// Stand-in for the GM helper library's SM2 signature check (default user id, DER signature in hex),
// with BouncyCastle.
package org.zz.gmhelper;

import java.nio.charset.StandardCharsets;

import org.bouncycastle.asn1.gm.GMNamedCurves;
import org.bouncycastle.asn1.x9.X9ECParameters;
import org.bouncycastle.crypto.params.ECDomainParameters;
import org.bouncycastle.crypto.params.ECPublicKeyParameters;
import org.bouncycastle.crypto.signers.SM2Signer;
import org.bouncycastle.util.encoders.Hex;

public class SM2Util {
    public static boolean plainStrVerify(String publicKeyHex, String plain, String signatureHex) {
        X9ECParameters curve = GMNamedCurves.getByName("sm2p256v1");
        ECPublicKeyParameters key = new ECPublicKeyParameters(
                curve.getCurve().decodePoint(Hex.decode(publicKeyHex)),
                new ECDomainParameters(curve.getCurve(), curve.getG(), curve.getN(), curve.getH()));
        SM2Signer signer = new SM2Signer();
        signer.init(false, key);
        byte[] data = plain.getBytes(StandardCharsets.UTF_8);
        signer.update(data, 0, data.length);
        return signer.verifySignature(Hex.decode(signatureHex));
    }
}
