package org.syrorio.acei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.protobuf.ByteString;

import org.junit.Test;
import org.syrorio.TestHost;
import org.syrorio.units.grpc.Ledger;

public class ACEIServerTest {
    @Test
    public void deliveredHeaderIsSentToTheLedger() throws Exception {
        TestHost.startLedger();
        int port = TestHost.freePort();
        // The port is given as a JSON string, not a number.
        String config = "{\"aceiServicePort\":\"" + port + "\"}";
        ACEIServer.start(config);
        // A second start replaces the running server on the same port.
        ACEIServer.start(config);

        Ledger.Header header = Ledger.Header.newBuilder().setHeight(42).setTimestamp(System.currentTimeMillis())
                .setCreator(ByteString.copyFromUtf8("node-1")).build();
        String headerHash = TestHost.deliverHeader(port, header);

        String txHash = ACEIServer.getTxHashByHeaderHash(headerHash);
        // The transaction hash must be 64 lower-case hex characters, that is 32 bytes.
        assertTrue(txHash.matches("[0-9a-f]{64}"));
        assertEquals("", ACEIServer.getTxHashByHeaderHash("00" + headerHash.substring(2)));
        // The lookup by transaction hash knows the transaction, and a header hash is no transaction hash.
        assertEquals(txHash, ACEIServer.getTxHashByTxHash(txHash));
        assertEquals("", ACEIServer.getTxHashByTxHash(headerHash));
    }
}
