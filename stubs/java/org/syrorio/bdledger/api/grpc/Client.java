// Stand-in for the ledger's gRPC client: sends one transaction {ledger, from, to, data} as a
// protobuf Struct and answers the hash the ledger gives it.
package org.syrorio.bdledger.api.grpc;

import com.google.protobuf.StringValue;
import com.google.protobuf.Struct;
import com.google.protobuf.Value;

import io.grpc.CallOptions;
import io.grpc.ManagedChannel;
import io.grpc.ManagedChannelBuilder;
import io.grpc.MethodDescriptor;
import io.grpc.protobuf.ProtoUtils;
import io.grpc.stub.ClientCalls;

public class Client {
    static final MethodDescriptor<Struct, StringValue> SEND_TRANSACTION =
            MethodDescriptor.<Struct, StringValue>newBuilder()
                    .setType(MethodDescriptor.MethodType.UNARY)
                    .setFullMethodName(MethodDescriptor.generateFullMethodName("ledger.TransactionLedger",
                            "SendTransaction"))
                    .setRequestMarshaller(ProtoUtils.marshaller(Struct.getDefaultInstance()))
                    .setResponseMarshaller(ProtoUtils.marshaller(StringValue.getDefaultInstance()))
                    .build();
    private final ManagedChannel channel;

    public Client(String host, int port) {
        channel = ManagedChannelBuilder.forAddress(host, port).usePlaintext().build();
    }

    public String sendTransaction(String ledger, String from, String to, String data) {
        Struct tx = Struct.newBuilder()
                .putFields("ledger", Value.newBuilder().setStringValue(ledger).build())
                .putFields("from", Value.newBuilder().setStringValue(from).build())
                .putFields("to", Value.newBuilder().setStringValue(to).build())
                .putFields("data", Value.newBuilder().setStringValue(data).build())
                .build();
        return ClientCalls.blockingUnaryCall(channel, SEND_TRANSACTION, CallOptions.DEFAULT, tx).getValue();
    }
}
