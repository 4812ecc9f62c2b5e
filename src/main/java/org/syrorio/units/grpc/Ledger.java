package org.syrorio.units.grpc;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.GoGoProtos;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.Timestamp;
import com.google.protobuf.TimestampOrBuilder;
import com.google.protobuf.TimestampProto;
import com.google.protobuf.UnknownFieldSet;
import org.syrorio.units.grpc.Version.ConsensusVersion;
import org.syrorio.units.grpc.Version.ConsensusVersionOrBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Ledger {
    private static final Descriptors.Descriptor internal_static_daotl_acei_Header_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_daotl_acei_Header_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_daotl_acei_PartSetHeader_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_daotl_acei_PartSetHeader_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_daotl_acei_BlockID_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_daotl_acei_BlockID_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_daotl_acei_TendermintHeader_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_daotl_acei_TendermintHeader_fieldAccessorTable;
    private static Descriptors.FileDescriptor descriptor;

    static {
        // Serialized file descriptor of daotl/acei/ledger.proto
        String[] descriptorData = {"\n\u0017daotl/acei/ledger.proto\u0012\ndaotl.acei\u001a\u0015daotl/acei/gogo.proto\u001a\u001fgoogle/protobuf/timestamp.proto\u001a\u0018daotl/acei/version.proto\"\u00ad\u0001\n\u0006Header\u0012\u000f\n\u0007creator\u0018\u0001 \u0001(\f\u0012\u0011\n\ttimestamp\u0018\u0002 \u0001(\u0004\u0012\u0017\n\u000fprevious_hashes\u0018\u0003 \u0003(\f\u0012\u000e\n\u0006height\u0018\u0004 \u0001(\u0004\u0012\u0019\n\u0011transactions_root\u0018\u0005 \u0001(\f\u0012\u0019\n\u0011transaction_count\u0018\u0006 \u0001(\u0004\u0012\r\n\u0005extra\u0018\u0007 \u0001(\f\u0012\u0011\n\tsignature\u0018\b \u0001(\f\",\n\rPartSetHeader\u0012\r\n\u0005total\u0018\u0001 \u0001(\r\u0012\f\n\u0004hash\u0018\u0002 \u0001(\f\"Q\n\u0007BlockID\u0012\f\n\u0004hash\u0018\u0001 \u0001(\f\u00128\n\u000fpart_set_header\u0018\u0002 \u0001(\u000b2\u0019.daotl.acei.PartSetHeaderB\u0004\u00c8\u00de\u001f\0\"\u00b8\u0003\n\u0010TendermintHeader\u00123\n\u0007version\u0018\u0001 \u0001(\u000b2\u001c.daotl.acei.ConsensusVersionB\u0004\u00c8\u00de\u001f\0\u0012\u001f\n\tledger_id\u0018\u0002 \u0001(\tB\f\u00e2\u00de\u001f\bLedgerID\u0012\u000e\n\u0006height\u0018\u0003 \u0001(\u0004\u00122\n\u0004time\u0018\u0004 \u0001(\u000b2\u001a.google.protobuf.TimestampB\b\u00c8\u00de\u001f\0\u0090\u00df\u001f\u0001\u00120\n\rlast_block_id\u0018\u0005 \u0001(\u000b2\u0013.daotl.acei.BlockIDB\u0004\u00c8\u00de\u001f\0\u0012\u0018\n\u0010last_commit_hash\u0018\u0006 \u0001(\f\u0012\u0011\n\tdata_hash\u0018\u0007 \u0001(\f\u0012\u0017\n\u000fvalidators_hash\u0018\b \u0001(\f\u0012\u001c\n\u0014next_validators_hash\u0018\t \u0001(\f\u0012\u0016\n\u000econsensus_hash\u0018\n \u0001(\f\u0012\u0010\n\bapp_hash\u0018\u000b \u0001(\f\u0012\u0019\n\u0011last_results_hash\u0018\f \u0001(\f\u0012\u0015\n\revidence_hash\u0018\r \u0001(\f\u0012\u0018\n\u0010proposer_address\u0018\u000e \u0001(\fB7\n\u0015org.bdware.units.grpcZ\u001egithub.com/daotl/go-acei/typesb\u0006proto3"};
        descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData,
                new Descriptors.FileDescriptor[]{GoGoProtos.getDescriptor(), TimestampProto.getDescriptor(),
                        Version.getDescriptor()});
        internal_static_daotl_acei_Header_descriptor = getDescriptor().getMessageTypes().get(0);
        internal_static_daotl_acei_Header_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
                internal_static_daotl_acei_Header_descriptor,
                new String[]{"Creator", "Timestamp", "PreviousHashes", "Height", "TransactionsRoot", "TransactionCount",
                        "Extra", "Signature"});
        internal_static_daotl_acei_PartSetHeader_descriptor = getDescriptor().getMessageTypes().get(1);
        internal_static_daotl_acei_PartSetHeader_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
                internal_static_daotl_acei_PartSetHeader_descriptor,
                new String[]{"Total", "Hash"});
        internal_static_daotl_acei_BlockID_descriptor = getDescriptor().getMessageTypes().get(2);
        internal_static_daotl_acei_BlockID_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
                internal_static_daotl_acei_BlockID_descriptor,
                new String[]{"Hash", "PartSetHeader"});
        internal_static_daotl_acei_TendermintHeader_descriptor = getDescriptor().getMessageTypes().get(3);
        internal_static_daotl_acei_TendermintHeader_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
                internal_static_daotl_acei_TendermintHeader_descriptor,
                new String[]{"Version", "LedgerId", "Height", "Time", "LastBlockId", "LastCommitHash", "DataHash",
                        "ValidatorsHash", "NextValidatorsHash", "ConsensusHash", "AppHash", "LastResultsHash",
                        "EvidenceHash", "ProposerAddress"});
        ExtensionRegistry registry = ExtensionRegistry.newInstance();
        registry.add(GoGoProtos.customname);
        registry.add(GoGoProtos.nullable);
        registry.add(GoGoProtos.stdtime);
        Descriptors.FileDescriptor.internalUpdateFileDescriptor(descriptor, registry);
        GoGoProtos.getDescriptor();
        TimestampProto.getDescriptor();
        Version.getDescriptor();
    }

    private Ledger() {
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    public interface HeaderOrBuilder extends
            MessageOrBuilder {

        ByteString getCreator();

        long getTimestamp();

        List<ByteString> getPreviousHashesList();

        int getPreviousHashesCount();

        ByteString getPreviousHashes(int index);

        long getHeight();

        ByteString getTransactionsRoot();

        long getTransactionCount();

        ByteString getExtra();

        ByteString getSignature();
    }

    public static final class Header extends GeneratedMessageV3
            implements
            HeaderOrBuilder {
        public static final int CREATOR_FIELD_NUMBER = 1;
        public static final int TIMESTAMP_FIELD_NUMBER = 2;
        public static final int PREVIOUS_HASHES_FIELD_NUMBER = 3;
        public static final int HEIGHT_FIELD_NUMBER = 4;
        public static final int TRANSACTIONS_ROOT_FIELD_NUMBER = 5;
        public static final int TRANSACTION_COUNT_FIELD_NUMBER = 6;
        public static final int EXTRA_FIELD_NUMBER = 7;
        public static final int SIGNATURE_FIELD_NUMBER = 8;
        private static final long serialVersionUID = 0L;
        private static final Header DEFAULT_INSTANCE;
        private static final Parser<Header> PARSER = new AbstractParser<Header>() {
            @Override
            public Header parsePartialFrom(CodedInputStream input,
                                           ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new Header(input, extensionRegistry);
            }
        };

        static {
            DEFAULT_INSTANCE = new Header();
        }

        private ByteString creator_;
        private long timestamp_;
        private List<ByteString> previousHashes_;
        private long height_;
        private ByteString transactionsRoot_;
        private long transactionCount_;
        private ByteString extra_;
        private ByteString signature_;
        private byte memoizedIsInitialized = -1;

        // Use Header.newBuilder() to construct.
        private Header(Builder builder) {
            super(builder);
        }

        private Header() {
            creator_ = ByteString.EMPTY;
            previousHashes_ = Collections.emptyList();
            transactionsRoot_ = ByteString.EMPTY;
            extra_ = ByteString.EMPTY;
            signature_ = ByteString.EMPTY;
        }

        protected Object newInstance(UnusedPrivateParameter unused) {
            return new Header();
        }

        public final UnknownFieldSet getUnknownFields() {
            return unknownFields;
        }

        private Header(CodedInputStream input,
                       ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            int mutable_bitField0_ = 0;
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            continue;
                        case 10: {

                            creator_ = input.readBytes();
                            continue;
                        }
                        case 16: {

                            timestamp_ = input.readUInt64();
                            continue;
                        }
                        case 26: {
                            if ((mutable_bitField0_ & 0x00000001) == 0) {
                                previousHashes_ = new ArrayList<>();
                                mutable_bitField0_ |= 0x00000001;
                            }
                            previousHashes_.add(input.readBytes());
                            continue;
                        }
                        case 32: {

                            height_ = input.readUInt64();
                            continue;
                        }
                        case 42: {

                            transactionsRoot_ = input.readBytes();
                            continue;
                        }
                        case 48: {

                            transactionCount_ = input.readUInt64();
                            continue;
                        }
                        case 58: {

                            extra_ = input.readBytes();
                            continue;
                        }
                        case 66: {

                            signature_ = input.readBytes();
                            continue;
                        }
                        default: {
                            if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            continue;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
            } finally {
                if ((mutable_bitField0_ & 0x00000001) != 0) {
                    previousHashes_ = Collections.unmodifiableList(previousHashes_);
                }
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return internal_static_daotl_acei_Header_descriptor;
        }

        public static Header getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<Header> parser() {
            return PARSER;
        }

        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return internal_static_daotl_acei_Header_fieldAccessorTable.ensureFieldAccessorsInitialized(
                    Header.class, Builder.class);
        }

        public ByteString getCreator() {
            return creator_;
        }

        public long getTimestamp() {
            return timestamp_;
        }

        public List<ByteString> getPreviousHashesList() {
            return previousHashes_;
        }

        public int getPreviousHashesCount() {
            return previousHashes_.size();
        }

        public ByteString getPreviousHashes(int index) {
            return previousHashes_.get(index);
        }

        public long getHeight() {
            return height_;
        }

        public ByteString getTransactionsRoot() {
            return transactionsRoot_;
        }

        public long getTransactionCount() {
            return transactionCount_;
        }

        public ByteString getExtra() {
            return extra_;
        }

        public ByteString getSignature() {
            return signature_;
        }

        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }

            memoizedIsInitialized = 1;
            return true;
        }

        public void writeTo(CodedOutputStream output)
                throws IOException {
            if (!creator_.isEmpty()) {
                output.writeBytes(1, creator_);
            }
            if (timestamp_ != 0L) {
                output.writeUInt64(2, timestamp_);
            }
            for (int i = 0; i < previousHashes_.size(); i++) {
                output.writeBytes(3, previousHashes_.get(i));
            }
            if (height_ != 0L) {
                output.writeUInt64(4, height_);
            }
            if (!transactionsRoot_.isEmpty()) {
                output.writeBytes(5, transactionsRoot_);
            }
            if (transactionCount_ != 0L) {
                output.writeUInt64(6, transactionCount_);
            }
            if (!extra_.isEmpty()) {
                output.writeBytes(7, extra_);
            }
            if (!signature_.isEmpty()) {
                output.writeBytes(8, signature_);
            }
            unknownFields.writeTo(output);
        }

        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (!creator_.isEmpty()) {
                size += CodedOutputStream
                        .computeBytesSize(1, creator_);
            }
            if (timestamp_ != 0L) {
                size += CodedOutputStream
                        .computeUInt64Size(2, timestamp_);
            }
            {
                int dataSize = 0;
                for (int i = 0; i < previousHashes_.size(); i++) {
                    dataSize += CodedOutputStream
                            .computeBytesSizeNoTag(previousHashes_.get(i));
                }
                size += dataSize;
                size += 1 * getPreviousHashesList().size();
            }
            if (height_ != 0L) {
                size += CodedOutputStream
                        .computeUInt64Size(4, height_);
            }
            if (!transactionsRoot_.isEmpty()) {
                size += CodedOutputStream
                        .computeBytesSize(5, transactionsRoot_);
            }
            if (transactionCount_ != 0L) {
                size += CodedOutputStream
                        .computeUInt64Size(6, transactionCount_);
            }
            if (!extra_.isEmpty()) {
                size += CodedOutputStream
                        .computeBytesSize(7, extra_);
            }
            if (!signature_.isEmpty()) {
                size += CodedOutputStream
                        .computeBytesSize(8, signature_);
            }
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Header)) {
                return super.equals(obj);
            }
            Header other = (Header) obj;

            if (!getCreator().equals(other.getCreator())) {
                return false;
            }
            if (getTimestamp() != other.getTimestamp()) {
                return false;
            }
            if (!getPreviousHashesList()
                    .equals(other.getPreviousHashesList())) {
                return false;
            }
            if (getHeight() != other.getHeight()) {
                return false;
            }
            if (!getTransactionsRoot().equals(other.getTransactionsRoot())) {
                return false;
            }
            if (getTransactionCount() != other
                    .getTransactionCount()) {
                return false;
            }
            if (!getExtra().equals(other.getExtra())) {
                return false;
            }
            if (!getSignature().equals(other.getSignature())) {
                return false;
            }
            if (!unknownFields.equals(other.unknownFields)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            hash = (37 * hash) + CREATOR_FIELD_NUMBER;
            hash = (53 * hash) + getCreator().hashCode();
            hash = (37 * hash) + TIMESTAMP_FIELD_NUMBER;
            hash = (53 * hash) + Internal.hashLong(getTimestamp());
            if (getPreviousHashesCount() > 0) {
                hash = (37 * hash) + PREVIOUS_HASHES_FIELD_NUMBER;
                hash = (53 * hash) + getPreviousHashesList().hashCode();
            }
            hash = (37 * hash) + HEIGHT_FIELD_NUMBER;
            hash = (53 * hash) + Internal.hashLong(getHeight());
            hash = (37 * hash) + TRANSACTIONS_ROOT_FIELD_NUMBER;
            hash = (53 * hash) + getTransactionsRoot().hashCode();
            hash = (37 * hash) + TRANSACTION_COUNT_FIELD_NUMBER;
            hash = (53 * hash) + Internal
                    .hashLong(getTransactionCount());
            hash = (37 * hash) + EXTRA_FIELD_NUMBER;
            hash = (53 * hash) + getExtra().hashCode();
            hash = (37 * hash) + SIGNATURE_FIELD_NUMBER;
            hash = (53 * hash) + getSignature().hashCode();
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        public static Header parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static Header parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static Header parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static Header parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static Header parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static Header parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static Header parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static Header parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static Header parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static Header parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static Header parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static Header parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(Header prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
        }

        protected Builder newBuilderForType(BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements
                HeaderOrBuilder {
            private int bitField0_;
            private ByteString creator_ = ByteString.EMPTY;
            private long timestamp_;
            private List<ByteString> previousHashes_ = Collections.emptyList();
            private long height_;
            private ByteString transactionsRoot_ = ByteString.EMPTY;
            private long transactionCount_;
            private ByteString extra_ = ByteString.EMPTY;
            private ByteString signature_ = ByteString.EMPTY;

            // Construct using org.syrorio.units.grpc.Ledger.Header.newBuilder()
            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return internal_static_daotl_acei_Header_descriptor;
            }

            protected FieldAccessorTable internalGetFieldAccessorTable() {
                return internal_static_daotl_acei_Header_fieldAccessorTable.ensureFieldAccessorsInitialized(
                        Header.class, Builder.class);
            }

            private void maybeForceBuilderInitialization() {
                if (alwaysUseFieldBuilders) {
                }
            }

            public Builder clear() {
                super.clear();
                creator_ = ByteString.EMPTY;

                timestamp_ = 0L;

                previousHashes_ = Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000001);
                height_ = 0L;

                transactionsRoot_ = ByteString.EMPTY;

                transactionCount_ = 0L;

                extra_ = ByteString.EMPTY;

                signature_ = ByteString.EMPTY;

                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return internal_static_daotl_acei_Header_descriptor;
            }

            public Header getDefaultInstanceForType() {
                return Header.getDefaultInstance();
            }

            public Header build() {
                Header result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            public Header buildPartial() {
                Header result = new Header(this);
                int from_bitField0_ = bitField0_;
                result.creator_ = creator_;
                result.timestamp_ = timestamp_;
                if ((bitField0_ & 0x00000001) != 0) {
                    previousHashes_ = Collections.unmodifiableList(previousHashes_);
                    bitField0_ = (bitField0_ & ~0x00000001);
                }
                result.previousHashes_ = previousHashes_;
                result.height_ = height_;
                result.transactionsRoot_ = transactionsRoot_;
                result.transactionCount_ = transactionCount_;
                result.extra_ = extra_;
                result.signature_ = signature_;
                onBuilt();
                return result;
            }

            public Builder clone() {
                return super.clone();
            }

            public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return super.setField(field, value);
            }

            public Builder clearField(Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            public Builder setRepeatedField(Descriptors.FieldDescriptor field,
                                            int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            public Builder addRepeatedField(Descriptors.FieldDescriptor field,
                                            Object value) {
                return super.addRepeatedField(field, value);
            }

            public Builder mergeFrom(Message other) {
                if (other instanceof Header) {
                    return this.mergeFrom((Header) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(Header other) {
                if (other == Header.getDefaultInstance()) {
                    return this;
                }
                if (other.getCreator() != ByteString.EMPTY) {
                    setCreator(other.getCreator());
                }
                if (other.getTimestamp() != 0L) {
                    setTimestamp(other.getTimestamp());
                }
                if (!other.previousHashes_.isEmpty()) {
                    if (previousHashes_.isEmpty()) {
                        previousHashes_ = other.previousHashes_;
                        bitField0_ = (bitField0_ & ~0x00000001);
                    } else {
                        ensurePreviousHashesIsMutable();
                        previousHashes_.addAll(other.previousHashes_);
                    }
                    onChanged();
                }
                if (other.getHeight() != 0L) {
                    setHeight(other.getHeight());
                }
                if (other.getTransactionsRoot() != ByteString.EMPTY) {
                    setTransactionsRoot(other.getTransactionsRoot());
                }
                if (other.getTransactionCount() != 0L) {
                    setTransactionCount(other.getTransactionCount());
                }
                if (other.getExtra() != ByteString.EMPTY) {
                    setExtra(other.getExtra());
                }
                if (other.getSignature() != ByteString.EMPTY) {
                    setSignature(other.getSignature());
                }
                this.mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                Header parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (Header) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            public ByteString getCreator() {
                return creator_;
            }

            public Builder setCreator(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                creator_ = value;
                onChanged();
                return this;
            }

            public Builder clearCreator() {

                creator_ = getDefaultInstance().getCreator();
                onChanged();
                return this;
            }

            public long getTimestamp() {
                return timestamp_;
            }

            public Builder setTimestamp(long value) {

                timestamp_ = value;
                onChanged();
                return this;
            }

            public Builder clearTimestamp() {

                timestamp_ = 0L;
                onChanged();
                return this;
            }

            private void ensurePreviousHashesIsMutable() {
                if ((bitField0_ & 0x00000001) == 0) {
                    previousHashes_ = new ArrayList<>(previousHashes_);
                    bitField0_ |= 0x00000001;
                }
            }

            public List<ByteString> getPreviousHashesList() {
                return ((bitField0_ & 0x00000001) != 0) ? Collections.unmodifiableList(previousHashes_) : previousHashes_;
            }

            public int getPreviousHashesCount() {
                return previousHashes_.size();
            }

            public ByteString getPreviousHashes(int index) {
                return previousHashes_.get(index);
            }

            public Builder setPreviousHashes(
                    int index, ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensurePreviousHashesIsMutable();
                previousHashes_.set(index, value);
                onChanged();
                return this;
            }

            public Builder addPreviousHashes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensurePreviousHashesIsMutable();
                previousHashes_.add(value);
                onChanged();
                return this;
            }

            public Builder addAllPreviousHashes(
                    Iterable<? extends ByteString> values) {
                ensurePreviousHashesIsMutable();
                AbstractMessageLite.Builder
                        .addAll(values, previousHashes_);
                onChanged();
                return this;
            }

            public Builder clearPreviousHashes() {
                previousHashes_ = Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000001);
                onChanged();
                return this;
            }

            public long getHeight() {
                return height_;
            }

            public Builder setHeight(long value) {

                height_ = value;
                onChanged();
                return this;
            }

            public Builder clearHeight() {

                height_ = 0L;
                onChanged();
                return this;
            }

            public ByteString getTransactionsRoot() {
                return transactionsRoot_;
            }

            public Builder setTransactionsRoot(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                transactionsRoot_ = value;
                onChanged();
                return this;
            }

            public Builder clearTransactionsRoot() {

                transactionsRoot_ = getDefaultInstance().getTransactionsRoot();
                onChanged();
                return this;
            }

            public long getTransactionCount() {
                return transactionCount_;
            }

            public Builder setTransactionCount(long value) {

                transactionCount_ = value;
                onChanged();
                return this;
            }

            public Builder clearTransactionCount() {

                transactionCount_ = 0L;
                onChanged();
                return this;
            }

            public ByteString getExtra() {
                return extra_;
            }

            public Builder setExtra(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                extra_ = value;
                onChanged();
                return this;
            }

            public Builder clearExtra() {

                extra_ = getDefaultInstance().getExtra();
                onChanged();
                return this;
            }

            public ByteString getSignature() {
                return signature_;
            }

            public Builder setSignature(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                signature_ = value;
                onChanged();
                return this;
            }

            public Builder clearSignature() {
                signature_ = getDefaultInstance().getSignature();
                onChanged();
                return this;
            }

            public final Builder setUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            public final Builder mergeUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }
        }

        public Parser<Header> getParserForType() {
            return PARSER;
        }

        public Header getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }
    }

    public interface PartSetHeaderOrBuilder extends
            MessageOrBuilder {

        /**
         * <code>uint32 total = 1;</code>
         */
        int getTotal();

        /**
         * <code>bytes hash = 2;</code>
         */
        ByteString getHash();
    }

    public static final class PartSetHeader extends GeneratedMessageV3
            implements
            PartSetHeaderOrBuilder {
        public static final int TOTAL_FIELD_NUMBER = 1;
        public static final int HASH_FIELD_NUMBER = 2;
        private static final long serialVersionUID = 0L;
        private static final PartSetHeader DEFAULT_INSTANCE;
        private static final Parser<PartSetHeader> PARSER = new AbstractParser<PartSetHeader>() {
            @Override
            public PartSetHeader parsePartialFrom(CodedInputStream input,
                                                  ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new PartSetHeader(input, extensionRegistry);
            }
        };

        static {
            DEFAULT_INSTANCE = new PartSetHeader();
        }

        /**
         * <code>uint32 total = 1;</code>
         */
        private int total_;
        /**
         * <code>bytes hash = 2;</code>
         */
        private ByteString hash_;
        private byte memoizedIsInitialized = -1;

        // Use PartSetHeader.newBuilder() to construct.
        private PartSetHeader(Builder builder) {
            super(builder);
        }

        private PartSetHeader() {
            hash_ = ByteString.EMPTY;
        }

        protected Object newInstance(UnusedPrivateParameter unused) {
            return new PartSetHeader();
        }

        public final UnknownFieldSet getUnknownFields() {
            return unknownFields;
        }

        private PartSetHeader(CodedInputStream input,
                              ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            continue;
                        case 8: {

                            total_ = input.readUInt32();
                            continue;
                        }
                        case 18: {

                            hash_ = input.readBytes();
                            continue;
                        }
                        default: {
                            if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            continue;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
            } finally {
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return internal_static_daotl_acei_PartSetHeader_descriptor;
        }

        public static PartSetHeader getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<PartSetHeader> parser() {
            return PARSER;
        }

        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return internal_static_daotl_acei_PartSetHeader_fieldAccessorTable.ensureFieldAccessorsInitialized(
                    PartSetHeader.class, Builder.class);
        }

        /**
         * <code>uint32 total = 1;</code>
         */
        public int getTotal() {
            return total_;
        }

        /**
         * <code>bytes hash = 2;</code>
         */
        public ByteString getHash() {
            return hash_;
        }

        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }

            memoizedIsInitialized = 1;
            return true;
        }

        public void writeTo(CodedOutputStream output)
                throws IOException {
            if (total_ != 0) {
                output.writeUInt32(1, total_);
            }
            if (!hash_.isEmpty()) {
                output.writeBytes(2, hash_);
            }
            unknownFields.writeTo(output);
        }

        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (total_ != 0) {
                size += CodedOutputStream
                        .computeUInt32Size(1, total_);
            }
            if (!hash_.isEmpty()) {
                size += CodedOutputStream
                        .computeBytesSize(2, hash_);
            }
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof PartSetHeader)) {
                return super.equals(obj);
            }
            PartSetHeader other = (PartSetHeader) obj;

            if (getTotal() != other.getTotal()) {
                return false;
            }
            if (!getHash().equals(other.getHash())) {
                return false;
            }
            if (!unknownFields.equals(other.unknownFields)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            hash = (37 * hash) + TOTAL_FIELD_NUMBER;
            hash = (53 * hash) + getTotal();
            hash = (37 * hash) + HASH_FIELD_NUMBER;
            hash = (53 * hash) + getHash().hashCode();
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        public static PartSetHeader parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static PartSetHeader parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static PartSetHeader parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static PartSetHeader parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static PartSetHeader parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static PartSetHeader parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static PartSetHeader parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static PartSetHeader parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static PartSetHeader parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static PartSetHeader parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static PartSetHeader parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static PartSetHeader parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(PartSetHeader prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
        }

        protected Builder newBuilderForType(BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements
                PartSetHeaderOrBuilder {
            /**
             * <code>uint32 total = 1;</code>
             */
            private int total_;
            /**
             * <code>bytes hash = 2;</code>
             */
            private ByteString hash_ = ByteString.EMPTY;

            // Construct using org.syrorio.units.grpc.Ledger.PartSetHeader.newBuilder()
            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return internal_static_daotl_acei_PartSetHeader_descriptor;
            }

            protected FieldAccessorTable internalGetFieldAccessorTable() {
                return internal_static_daotl_acei_PartSetHeader_fieldAccessorTable.ensureFieldAccessorsInitialized(
                        PartSetHeader.class, Builder.class);
            }

            private void maybeForceBuilderInitialization() {
                if (alwaysUseFieldBuilders) {
                }
            }

            public Builder clear() {
                super.clear();
                total_ = 0;

                hash_ = ByteString.EMPTY;

                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return internal_static_daotl_acei_PartSetHeader_descriptor;
            }

            public PartSetHeader getDefaultInstanceForType() {
                return PartSetHeader.getDefaultInstance();
            }

            public PartSetHeader build() {
                PartSetHeader result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            public PartSetHeader buildPartial() {
                PartSetHeader result = new PartSetHeader(this);
                result.total_ = total_;
                result.hash_ = hash_;
                onBuilt();
                return result;
            }

            public Builder clone() {
                return super.clone();
            }

            public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return super.setField(field, value);
            }

            public Builder clearField(Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            public Builder setRepeatedField(Descriptors.FieldDescriptor field,
                                            int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            public Builder addRepeatedField(Descriptors.FieldDescriptor field,
                                            Object value) {
                return super.addRepeatedField(field, value);
            }

            public Builder mergeFrom(Message other) {
                if (other instanceof PartSetHeader) {
                    return this.mergeFrom((PartSetHeader) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(PartSetHeader other) {
                if (other == PartSetHeader.getDefaultInstance()) {
                    return this;
                }
                if (other.getTotal() != 0) {
                    setTotal(other.getTotal());
                }
                if (other.getHash() != ByteString.EMPTY) {
                    setHash(other.getHash());
                }
                this.mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                PartSetHeader parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (PartSetHeader) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * <code>uint32 total = 1;</code>
             */
            public int getTotal() {
                return total_;
            }

            /**
             * <code>uint32 total = 1;</code>
             */
            public Builder setTotal(int value) {

                total_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>uint32 total = 1;</code>
             */
            public Builder clearTotal() {

                total_ = 0;
                onChanged();
                return this;
            }

            /**
             * <code>bytes hash = 2;</code>
             */
            public ByteString getHash() {
                return hash_;
            }

            /**
             * <code>bytes hash = 2;</code>
             */
            public Builder setHash(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                hash_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>bytes hash = 2;</code>
             */
            public Builder clearHash() {

                hash_ = getDefaultInstance().getHash();
                onChanged();
                return this;
            }

            public final Builder setUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            public final Builder mergeUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }
        }

        public Parser<PartSetHeader> getParserForType() {
            return PARSER;
        }

        public PartSetHeader getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }
    }

    public interface BlockIDOrBuilder extends
            MessageOrBuilder {

        /**
         * <code>bytes hash = 1;</code>
         */
        ByteString getHash();

        boolean hasPartSetHeader();

        PartSetHeader getPartSetHeader();

        PartSetHeaderOrBuilder getPartSetHeaderOrBuilder();
    }

    public static final class BlockID extends GeneratedMessageV3
            implements
            BlockIDOrBuilder {
        public static final int HASH_FIELD_NUMBER = 1;
        public static final int PART_SET_HEADER_FIELD_NUMBER = 2;
        private static final long serialVersionUID = 0L;
        private static final BlockID DEFAULT_INSTANCE;
        private static final Parser<BlockID> PARSER = new AbstractParser<BlockID>() {
            @Override
            public BlockID parsePartialFrom(CodedInputStream input,
                                            ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new BlockID(input, extensionRegistry);
            }
        };

        static {
            DEFAULT_INSTANCE = new BlockID();
        }

        /**
         * <code>bytes hash = 1;</code>
         */
        private ByteString hash_;
        private PartSetHeader partSetHeader_;
        private byte memoizedIsInitialized = -1;

        // Use BlockID.newBuilder() to construct.
        private BlockID(Builder builder) {
            super(builder);
        }

        private BlockID() {
            hash_ = ByteString.EMPTY;
        }

        protected Object newInstance(UnusedPrivateParameter unused) {
            return new BlockID();
        }

        public final UnknownFieldSet getUnknownFields() {
            return unknownFields;
        }

        private BlockID(CodedInputStream input,
                        ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            continue;
                        case 10: {

                            hash_ = input.readBytes();
                            continue;
                        }
                        case 18: {
                            PartSetHeader.Builder subBuilder = null;
                            if (partSetHeader_ != null) {
                                subBuilder = partSetHeader_.toBuilder();
                            }
                            partSetHeader_ = input.readMessage(PartSetHeader.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(partSetHeader_);
                                partSetHeader_ = subBuilder.buildPartial();
                            }

                            continue;
                        }
                        default: {
                            if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            continue;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
            } finally {
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return internal_static_daotl_acei_BlockID_descriptor;
        }

        public static BlockID getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<BlockID> parser() {
            return PARSER;
        }

        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return internal_static_daotl_acei_BlockID_fieldAccessorTable.ensureFieldAccessorsInitialized(
                    BlockID.class, Builder.class);
        }

        /**
         * <code>bytes hash = 1;</code>
         */
        public ByteString getHash() {
            return hash_;
        }

        public boolean hasPartSetHeader() {
            return partSetHeader_ != null;
        }

        public PartSetHeader getPartSetHeader() {
            return partSetHeader_ == null ? PartSetHeader.getDefaultInstance() : partSetHeader_;
        }

        public PartSetHeaderOrBuilder getPartSetHeaderOrBuilder() {
            return getPartSetHeader();
        }

        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }

            memoizedIsInitialized = 1;
            return true;
        }

        public void writeTo(CodedOutputStream output)
                throws IOException {
            if (!hash_.isEmpty()) {
                output.writeBytes(1, hash_);
            }
            if (partSetHeader_ != null) {
                output.writeMessage(2, getPartSetHeader());
            }
            unknownFields.writeTo(output);
        }

        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (!hash_.isEmpty()) {
                size += CodedOutputStream
                        .computeBytesSize(1, hash_);
            }
            if (partSetHeader_ != null) {
                size += CodedOutputStream
                        .computeMessageSize(2, getPartSetHeader());
            }
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof BlockID)) {
                return super.equals(obj);
            }
            BlockID other = (BlockID) obj;

            if (!getHash().equals(other.getHash())) {
                return false;
            }
            if (hasPartSetHeader() != other.hasPartSetHeader()) {
                return false;
            }
            if (hasPartSetHeader()) {
                if (!getPartSetHeader().equals(other.getPartSetHeader())) {
                    return false;
                }
            }
            if (!unknownFields.equals(other.unknownFields)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            hash = (37 * hash) + HASH_FIELD_NUMBER;
            hash = (53 * hash) + getHash().hashCode();
            if (hasPartSetHeader()) {
                hash = (37 * hash) + PART_SET_HEADER_FIELD_NUMBER;
                hash = (53 * hash) + getPartSetHeader().hashCode();
            }
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        public static BlockID parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static BlockID parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static BlockID parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static BlockID parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static BlockID parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static BlockID parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static BlockID parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static BlockID parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static BlockID parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static BlockID parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static BlockID parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static BlockID parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(BlockID prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
        }

        protected Builder newBuilderForType(BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements
                BlockIDOrBuilder {
            /**
             * <code>bytes hash = 1;</code>
             */
            private ByteString hash_ = ByteString.EMPTY;
            private PartSetHeader partSetHeader_;
            private SingleFieldBuilderV3<PartSetHeader, PartSetHeader.Builder, PartSetHeaderOrBuilder> partSetHeaderBuilder_;

            // Construct using org.syrorio.units.grpc.Ledger.BlockID.newBuilder()
            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return internal_static_daotl_acei_BlockID_descriptor;
            }

            protected FieldAccessorTable internalGetFieldAccessorTable() {
                return internal_static_daotl_acei_BlockID_fieldAccessorTable.ensureFieldAccessorsInitialized(
                        BlockID.class, Builder.class);
            }

            private void maybeForceBuilderInitialization() {
                if (alwaysUseFieldBuilders) {
                }
            }

            public Builder clear() {
                super.clear();
                hash_ = ByteString.EMPTY;

                if (partSetHeaderBuilder_ == null) {
                    partSetHeader_ = null;
                } else {
                    partSetHeader_ = null;
                    partSetHeaderBuilder_ = null;
                }
                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return internal_static_daotl_acei_BlockID_descriptor;
            }

            public BlockID getDefaultInstanceForType() {
                return BlockID.getDefaultInstance();
            }

            public BlockID build() {
                BlockID result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            public BlockID buildPartial() {
                BlockID result = new BlockID(this);
                result.hash_ = hash_;
                if (partSetHeaderBuilder_ == null) {
                    result.partSetHeader_ = partSetHeader_;
                } else {
                    result.partSetHeader_ = partSetHeaderBuilder_.build();
                }
                onBuilt();
                return result;
            }

            public Builder clone() {
                return super.clone();
            }

            public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return super.setField(field, value);
            }

            public Builder clearField(Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            public Builder setRepeatedField(Descriptors.FieldDescriptor field,
                                            int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            public Builder addRepeatedField(Descriptors.FieldDescriptor field,
                                            Object value) {
                return super.addRepeatedField(field, value);
            }

            public Builder mergeFrom(Message other) {
                if (other instanceof BlockID) {
                    return this.mergeFrom((BlockID) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(BlockID other) {
                if (other == BlockID.getDefaultInstance()) {
                    return this;
                }
                if (other.getHash() != ByteString.EMPTY) {
                    setHash(other.getHash());
                }
                if (other.hasPartSetHeader()) {
                    mergePartSetHeader(other.getPartSetHeader());
                }
                this.mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                BlockID parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (BlockID) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * <code>bytes hash = 1;</code>
             */
            public ByteString getHash() {
                return hash_;
            }

            /**
             * <code>bytes hash = 1;</code>
             */
            public Builder setHash(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                hash_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>bytes hash = 1;</code>
             */
            public Builder clearHash() {

                hash_ = getDefaultInstance().getHash();
                onChanged();
                return this;
            }

            public boolean hasPartSetHeader() {
                return partSetHeaderBuilder_ != null || partSetHeader_ != null;
            }

            public PartSetHeader getPartSetHeader() {
                if (partSetHeaderBuilder_ == null) {
                    return partSetHeader_ == null ? PartSetHeader.getDefaultInstance() : partSetHeader_;
                } else {
                    return partSetHeaderBuilder_.getMessage();
                }
            }

            public Builder setPartSetHeader(PartSetHeader value) {
                if (partSetHeaderBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    partSetHeader_ = value;
                    onChanged();
                } else {
                    partSetHeaderBuilder_.setMessage(value);
                }

                return this;
            }

            public Builder setPartSetHeader(
                    PartSetHeader.Builder builderForValue) {
                if (partSetHeaderBuilder_ == null) {
                    partSetHeader_ = builderForValue.build();
                    onChanged();
                } else {
                    partSetHeaderBuilder_.setMessage(builderForValue.build());
                }

                return this;
            }

            public Builder mergePartSetHeader(PartSetHeader value) {
                if (partSetHeaderBuilder_ == null) {
                    if (partSetHeader_ != null) {
                        partSetHeader_ =
                                PartSetHeader.newBuilder(partSetHeader_).mergeFrom(value).buildPartial();
                    } else {
                        partSetHeader_ = value;
                    }
                    onChanged();
                } else {
                    partSetHeaderBuilder_.mergeFrom(value);
                }

                return this;
            }

            public Builder clearPartSetHeader() {
                if (partSetHeaderBuilder_ == null) {
                    partSetHeader_ = null;
                    onChanged();
                } else {
                    partSetHeader_ = null;
                    partSetHeaderBuilder_ = null;
                }

                return this;
            }

            public PartSetHeader.Builder getPartSetHeaderBuilder() {

                onChanged();
                return getPartSetHeaderFieldBuilder().getBuilder();
            }

            public PartSetHeaderOrBuilder getPartSetHeaderOrBuilder() {
                if (partSetHeaderBuilder_ != null) {
                    return partSetHeaderBuilder_.getMessageOrBuilder();
                } else {
                    return partSetHeader_ == null ?
                            PartSetHeader.getDefaultInstance() : partSetHeader_;
                }
            }

            private SingleFieldBuilderV3<PartSetHeader, PartSetHeader.Builder, PartSetHeaderOrBuilder>
            getPartSetHeaderFieldBuilder() {
                if (partSetHeaderBuilder_ == null) {
                    partSetHeaderBuilder_ = new SingleFieldBuilderV3<>(
                            getPartSetHeader(),
                            getParentForChildren(),
                            isClean());
                    partSetHeader_ = null;
                }
                return partSetHeaderBuilder_;
            }

            public final Builder setUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            public final Builder mergeUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }
        }

        public Parser<BlockID> getParserForType() {
            return PARSER;
        }

        public BlockID getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }
    }

    public interface TendermintHeaderOrBuilder extends
            MessageOrBuilder {

        boolean hasVersion();

        ConsensusVersion getVersion();

        ConsensusVersionOrBuilder getVersionOrBuilder();

        String getLedgerId();

        ByteString getLedgerIdBytes();

        /**
         * <code>uint64 height = 3;</code>
         */
        long getHeight();

        boolean hasTime();

        Timestamp getTime();

        TimestampOrBuilder getTimeOrBuilder();

        boolean hasLastBlockId();

        BlockID getLastBlockId();

        BlockIDOrBuilder getLastBlockIdOrBuilder();

        ByteString getLastCommitHash();

        ByteString getDataHash();

        ByteString getValidatorsHash();

        ByteString getNextValidatorsHash();

        ByteString getConsensusHash();

        ByteString getAppHash();

        ByteString getLastResultsHash();

        ByteString getEvidenceHash();

        ByteString getProposerAddress();
    }

    public static final class TendermintHeader extends GeneratedMessageV3
            implements
            TendermintHeaderOrBuilder {
        public static final int VERSION_FIELD_NUMBER = 1;
        public static final int LEDGER_ID_FIELD_NUMBER = 2;
        public static final int HEIGHT_FIELD_NUMBER = 3;
        public static final int TIME_FIELD_NUMBER = 4;
        public static final int LAST_BLOCK_ID_FIELD_NUMBER = 5;
        public static final int LAST_COMMIT_HASH_FIELD_NUMBER = 6;
        public static final int DATA_HASH_FIELD_NUMBER = 7;
        public static final int VALIDATORS_HASH_FIELD_NUMBER = 8;
        public static final int NEXT_VALIDATORS_HASH_FIELD_NUMBER = 9;
        public static final int CONSENSUS_HASH_FIELD_NUMBER = 10;
        public static final int APP_HASH_FIELD_NUMBER = 11;
        public static final int LAST_RESULTS_HASH_FIELD_NUMBER = 12;
        public static final int EVIDENCE_HASH_FIELD_NUMBER = 13;
        public static final int PROPOSER_ADDRESS_FIELD_NUMBER = 14;
        private static final long serialVersionUID = 0L;
        private static final TendermintHeader DEFAULT_INSTANCE;
        private static final Parser<TendermintHeader> PARSER = new AbstractParser<TendermintHeader>() {
            @Override
            public TendermintHeader parsePartialFrom(CodedInputStream input,
                                                     ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new TendermintHeader(input, extensionRegistry);
            }
        };

        static {
            DEFAULT_INSTANCE = new TendermintHeader();
        }

        private ConsensusVersion version_;
        private volatile Object ledgerId_;
        /**
         * <code>uint64 height = 3;</code>
         */
        private long height_;
        private Timestamp time_;
        private BlockID lastBlockId_;
        private ByteString lastCommitHash_;
        private ByteString dataHash_;
        private ByteString validatorsHash_;
        private ByteString nextValidatorsHash_;
        private ByteString consensusHash_;
        private ByteString appHash_;
        private ByteString lastResultsHash_;
        private ByteString evidenceHash_;
        private ByteString proposerAddress_;
        private byte memoizedIsInitialized = -1;

        // Use TendermintHeader.newBuilder() to construct.
        private TendermintHeader(Builder builder) {
            super(builder);
        }

        private TendermintHeader() {
            ledgerId_ = "";
            lastCommitHash_ = ByteString.EMPTY;
            dataHash_ = ByteString.EMPTY;
            validatorsHash_ = ByteString.EMPTY;
            nextValidatorsHash_ = ByteString.EMPTY;
            consensusHash_ = ByteString.EMPTY;
            appHash_ = ByteString.EMPTY;
            lastResultsHash_ = ByteString.EMPTY;
            evidenceHash_ = ByteString.EMPTY;
            proposerAddress_ = ByteString.EMPTY;
        }

        protected Object newInstance(UnusedPrivateParameter unused) {
            return new TendermintHeader();
        }

        public final UnknownFieldSet getUnknownFields() {
            return unknownFields;
        }

        private TendermintHeader(CodedInputStream input,
                                 ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            continue;
                        case 10: {
                            ConsensusVersion.Builder subBuilder = null;
                            if (version_ != null) {
                                subBuilder = version_.toBuilder();
                            }
                            version_ = input.readMessage(ConsensusVersion.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(version_);
                                version_ = subBuilder.buildPartial();
                            }

                            continue;
                        }
                        case 18: {
                            String s = input.readStringRequireUtf8();

                            ledgerId_ = s;
                            continue;
                        }
                        case 24: {

                            height_ = input.readUInt64();
                            continue;
                        }
                        case 34: {
                            Timestamp.Builder subBuilder = null;
                            if (time_ != null) {
                                subBuilder = time_.toBuilder();
                            }
                            time_ = input.readMessage(Timestamp.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(time_);
                                time_ = subBuilder.buildPartial();
                            }

                            continue;
                        }
                        case 42: {
                            BlockID.Builder subBuilder = null;
                            if (lastBlockId_ != null) {
                                subBuilder = lastBlockId_.toBuilder();
                            }
                            lastBlockId_ = input.readMessage(BlockID.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(lastBlockId_);
                                lastBlockId_ = subBuilder.buildPartial();
                            }

                            continue;
                        }
                        case 50: {

                            lastCommitHash_ = input.readBytes();
                            continue;
                        }
                        case 58: {

                            dataHash_ = input.readBytes();
                            continue;
                        }
                        case 66: {

                            validatorsHash_ = input.readBytes();
                            continue;
                        }
                        case 74: {

                            nextValidatorsHash_ = input.readBytes();
                            continue;
                        }
                        case 82: {

                            consensusHash_ = input.readBytes();
                            continue;
                        }
                        case 90: {

                            appHash_ = input.readBytes();
                            continue;
                        }
                        case 98: {

                            lastResultsHash_ = input.readBytes();
                            continue;
                        }
                        case 106: {

                            evidenceHash_ = input.readBytes();
                            continue;
                        }
                        case 114: {

                            proposerAddress_ = input.readBytes();
                            continue;
                        }
                        default: {
                            if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            continue;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
            } finally {
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return internal_static_daotl_acei_TendermintHeader_descriptor;
        }

        public static TendermintHeader getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<TendermintHeader> parser() {
            return PARSER;
        }

        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return internal_static_daotl_acei_TendermintHeader_fieldAccessorTable.ensureFieldAccessorsInitialized(
                    TendermintHeader.class, Builder.class);
        }

        public boolean hasVersion() {
            return version_ != null;
        }

        public ConsensusVersion getVersion() {
            return version_ == null ? ConsensusVersion.getDefaultInstance() : version_;
        }

        public ConsensusVersionOrBuilder getVersionOrBuilder() {
            return getVersion();
        }

        public String getLedgerId() {
            Object ref = ledgerId_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                ledgerId_ = s;
                return s;
            }
        }

        public ByteString getLedgerIdBytes() {
            Object ref = ledgerId_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                ledgerId_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>uint64 height = 3;</code>
         */
        public long getHeight() {
            return height_;
        }

        public boolean hasTime() {
            return time_ != null;
        }

        public Timestamp getTime() {
            return time_ == null ? Timestamp.getDefaultInstance() : time_;
        }

        public TimestampOrBuilder getTimeOrBuilder() {
            return getTime();
        }

        public boolean hasLastBlockId() {
            return lastBlockId_ != null;
        }

        public BlockID getLastBlockId() {
            return lastBlockId_ == null ? BlockID.getDefaultInstance() : lastBlockId_;
        }

        public BlockIDOrBuilder getLastBlockIdOrBuilder() {
            return getLastBlockId();
        }

        public ByteString getLastCommitHash() {
            return lastCommitHash_;
        }

        public ByteString getDataHash() {
            return dataHash_;
        }

        public ByteString getValidatorsHash() {
            return validatorsHash_;
        }

        public ByteString getNextValidatorsHash() {
            return nextValidatorsHash_;
        }

        public ByteString getConsensusHash() {
            return consensusHash_;
        }

        public ByteString getAppHash() {
            return appHash_;
        }

        public ByteString getLastResultsHash() {
            return lastResultsHash_;
        }

        public ByteString getEvidenceHash() {
            return evidenceHash_;
        }

        public ByteString getProposerAddress() {
            return proposerAddress_;
        }

        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }

            memoizedIsInitialized = 1;
            return true;
        }

        public void writeTo(CodedOutputStream output)
                throws IOException {
            if (version_ != null) {
                output.writeMessage(1, getVersion());
            }
            if (!getLedgerIdBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 2, ledgerId_);
            }
            if (height_ != 0L) {
                output.writeUInt64(3, height_);
            }
            if (time_ != null) {
                output.writeMessage(4, getTime());
            }
            if (lastBlockId_ != null) {
                output.writeMessage(5, getLastBlockId());
            }
            if (!lastCommitHash_.isEmpty()) {
                output.writeBytes(6, lastCommitHash_);
            }
            if (!dataHash_.isEmpty()) {
                output.writeBytes(7, dataHash_);
            }
            if (!validatorsHash_.isEmpty()) {
                output.writeBytes(8, validatorsHash_);
            }
            if (!nextValidatorsHash_.isEmpty()) {
                output.writeBytes(9, nextValidatorsHash_);
            }
            if (!consensusHash_.isEmpty()) {
                output.writeBytes(10, consensusHash_);
            }
            if (!appHash_.isEmpty()) {
                output.writeBytes(11, appHash_);
            }
            if (!lastResultsHash_.isEmpty()) {
                output.writeBytes(12, lastResultsHash_);
            }
            if (!evidenceHash_.isEmpty()) {
                output.writeBytes(13, evidenceHash_);
            }
            if (!proposerAddress_.isEmpty()) {
                output.writeBytes(14, proposerAddress_);
            }
            unknownFields.writeTo(output);
        }

        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (version_ != null) {
                size += CodedOutputStream
                        .computeMessageSize(1, getVersion());
            }
            if (!getLedgerIdBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(2, ledgerId_);
            }
            if (height_ != 0L) {
                size += CodedOutputStream
                        .computeUInt64Size(3, height_);
            }
            if (time_ != null) {
                size += CodedOutputStream
                        .computeMessageSize(4, getTime());
            }
            if (lastBlockId_ != null) {
                size += CodedOutputStream
                        .computeMessageSize(5, getLastBlockId());
            }
            if (!lastCommitHash_.isEmpty()) {
                size += CodedOutputStream
                        .computeBytesSize(6, lastCommitHash_);
            }
            if (!dataHash_.isEmpty()) {
                size += CodedOutputStream
                        .computeBytesSize(7, dataHash_);
            }
            if (!validatorsHash_.isEmpty()) {
                size += CodedOutputStream
                        .computeBytesSize(8, validatorsHash_);
            }
            if (!nextValidatorsHash_.isEmpty()) {
                size += CodedOutputStream
                        .computeBytesSize(9, nextValidatorsHash_);
            }
            if (!consensusHash_.isEmpty()) {
                size += CodedOutputStream
                        .computeBytesSize(10, consensusHash_);
            }
            if (!appHash_.isEmpty()) {
                size += CodedOutputStream
                        .computeBytesSize(11, appHash_);
            }
            if (!lastResultsHash_.isEmpty()) {
                size += CodedOutputStream
                        .computeBytesSize(12, lastResultsHash_);
            }
            if (!evidenceHash_.isEmpty()) {
                size += CodedOutputStream
                        .computeBytesSize(13, evidenceHash_);
            }
            if (!proposerAddress_.isEmpty()) {
                size += CodedOutputStream
                        .computeBytesSize(14, proposerAddress_);
            }
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof TendermintHeader)) {
                return super.equals(obj);
            }
            TendermintHeader other = (TendermintHeader) obj;

            if (hasVersion() != other.hasVersion()) {
                return false;
            }
            if (hasVersion()) {
                if (!getVersion().equals(other.getVersion())) {
                    return false;
                }
            }
            if (!getLedgerId()
                    .equals(other.getLedgerId())) {
                return false;
            }
            if (getHeight() != other.getHeight()) {
                return false;
            }
            if (hasTime() != other.hasTime()) {
                return false;
            }
            if (hasTime()) {
                if (!getTime().equals(other.getTime())) {
                    return false;
                }
            }
            if (hasLastBlockId() != other.hasLastBlockId()) {
                return false;
            }
            if (hasLastBlockId()) {
                if (!getLastBlockId().equals(other.getLastBlockId())) {
                    return false;
                }
            }
            if (!getLastCommitHash()
                    .equals(other.getLastCommitHash())) {
                return false;
            }
            if (!getDataHash()
                    .equals(other.getDataHash())) {
                return false;
            }
            if (!getValidatorsHash()
                    .equals(other.getValidatorsHash())) {
                return false;
            }
            if (!getNextValidatorsHash()
                    .equals(other.getNextValidatorsHash())) {
                return false;
            }
            if (!getConsensusHash()
                    .equals(other.getConsensusHash())) {
                return false;
            }
            if (!getAppHash()
                    .equals(other.getAppHash())) {
                return false;
            }
            if (!getLastResultsHash()
                    .equals(other.getLastResultsHash())) {
                return false;
            }
            if (!getEvidenceHash()
                    .equals(other.getEvidenceHash())) {
                return false;
            }
            if (!getProposerAddress()
                    .equals(other.getProposerAddress())) {
                return false;
            }
            if (!unknownFields.equals(other.unknownFields)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            if (hasVersion()) {
                hash = (37 * hash) + VERSION_FIELD_NUMBER;
                hash = (53 * hash) + getVersion().hashCode();
            }
            hash = (37 * hash) + LEDGER_ID_FIELD_NUMBER;
            hash = (53 * hash) + getLedgerId().hashCode();
            hash = (37 * hash) + HEIGHT_FIELD_NUMBER;
            hash = (53 * hash) + Internal.hashLong(getHeight());
            if (hasTime()) {
                hash = (37 * hash) + TIME_FIELD_NUMBER;
                hash = (53 * hash) + getTime().hashCode();
            }
            if (hasLastBlockId()) {
                hash = (37 * hash) + LAST_BLOCK_ID_FIELD_NUMBER;
                hash = (53 * hash) + getLastBlockId().hashCode();
            }
            hash = (37 * hash) + LAST_COMMIT_HASH_FIELD_NUMBER;
            hash = (53 * hash) + getLastCommitHash().hashCode();
            hash = (37 * hash) + DATA_HASH_FIELD_NUMBER;
            hash = (53 * hash) + getDataHash().hashCode();
            hash = (37 * hash) + VALIDATORS_HASH_FIELD_NUMBER;
            hash = (53 * hash) + getValidatorsHash().hashCode();
            hash = (37 * hash) + NEXT_VALIDATORS_HASH_FIELD_NUMBER;
            hash = (53 * hash) + getNextValidatorsHash().hashCode();
            hash = (37 * hash) + CONSENSUS_HASH_FIELD_NUMBER;
            hash = (53 * hash) + getConsensusHash().hashCode();
            hash = (37 * hash) + APP_HASH_FIELD_NUMBER;
            hash = (53 * hash) + getAppHash().hashCode();
            hash = (37 * hash) + LAST_RESULTS_HASH_FIELD_NUMBER;
            hash = (53 * hash) + getLastResultsHash().hashCode();
            hash = (37 * hash) + EVIDENCE_HASH_FIELD_NUMBER;
            hash = (53 * hash) + getEvidenceHash().hashCode();
            hash = (37 * hash) + PROPOSER_ADDRESS_FIELD_NUMBER;
            hash = (53 * hash) + getProposerAddress().hashCode();
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        public static TendermintHeader parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static TendermintHeader parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static TendermintHeader parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static TendermintHeader parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static TendermintHeader parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static TendermintHeader parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static TendermintHeader parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static TendermintHeader parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static TendermintHeader parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static TendermintHeader parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static TendermintHeader parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static TendermintHeader parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(TendermintHeader prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
        }

        protected Builder newBuilderForType(BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements
                TendermintHeaderOrBuilder {
            private ConsensusVersion version_;
            private SingleFieldBuilderV3<ConsensusVersion, ConsensusVersion.Builder, ConsensusVersionOrBuilder> versionBuilder_;
            private Object ledgerId_ = "";
            /**
             * <code>uint64 height = 3;</code>
             */
            private long height_;
            private Timestamp time_;
            private SingleFieldBuilderV3<Timestamp, Timestamp.Builder, TimestampOrBuilder> timeBuilder_;
            private BlockID lastBlockId_;
            private SingleFieldBuilderV3<BlockID, BlockID.Builder, BlockIDOrBuilder> lastBlockIdBuilder_;
            private ByteString lastCommitHash_ = ByteString.EMPTY;
            private ByteString dataHash_ = ByteString.EMPTY;
            private ByteString validatorsHash_ = ByteString.EMPTY;
            private ByteString nextValidatorsHash_ = ByteString.EMPTY;
            private ByteString consensusHash_ = ByteString.EMPTY;
            private ByteString appHash_ = ByteString.EMPTY;
            private ByteString lastResultsHash_ = ByteString.EMPTY;
            private ByteString evidenceHash_ = ByteString.EMPTY;
            private ByteString proposerAddress_ = ByteString.EMPTY;

            // Construct using org.syrorio.units.grpc.Ledger.TendermintHeader.newBuilder()
            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return internal_static_daotl_acei_TendermintHeader_descriptor;
            }

            protected FieldAccessorTable internalGetFieldAccessorTable() {
                return internal_static_daotl_acei_TendermintHeader_fieldAccessorTable.ensureFieldAccessorsInitialized(
                        TendermintHeader.class, Builder.class);
            }

            private void maybeForceBuilderInitialization() {
                if (alwaysUseFieldBuilders) {
                }
            }

            public Builder clear() {
                super.clear();
                if (versionBuilder_ == null) {
                    version_ = null;
                } else {
                    version_ = null;
                    versionBuilder_ = null;
                }
                ledgerId_ = "";

                height_ = 0L;

                if (timeBuilder_ == null) {
                    time_ = null;
                } else {
                    time_ = null;
                    timeBuilder_ = null;
                }
                if (lastBlockIdBuilder_ == null) {
                    lastBlockId_ = null;
                } else {
                    lastBlockId_ = null;
                    lastBlockIdBuilder_ = null;
                }
                lastCommitHash_ = ByteString.EMPTY;

                dataHash_ = ByteString.EMPTY;

                validatorsHash_ = ByteString.EMPTY;

                nextValidatorsHash_ = ByteString.EMPTY;

                consensusHash_ = ByteString.EMPTY;

                appHash_ = ByteString.EMPTY;

                lastResultsHash_ = ByteString.EMPTY;

                evidenceHash_ = ByteString.EMPTY;

                proposerAddress_ = ByteString.EMPTY;

                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return internal_static_daotl_acei_TendermintHeader_descriptor;
            }

            public TendermintHeader getDefaultInstanceForType() {
                return TendermintHeader.getDefaultInstance();
            }

            public TendermintHeader build() {
                TendermintHeader result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            public TendermintHeader buildPartial() {
                TendermintHeader result = new TendermintHeader(this);
                if (versionBuilder_ == null) {
                    result.version_ = version_;
                } else {
                    result.version_ = versionBuilder_.build();
                }
                result.ledgerId_ = ledgerId_;
                result.height_ = height_;
                if (timeBuilder_ == null) {
                    result.time_ = time_;
                } else {
                    result.time_ = timeBuilder_.build();
                }
                if (lastBlockIdBuilder_ == null) {
                    result.lastBlockId_ = lastBlockId_;
                } else {
                    result.lastBlockId_ = lastBlockIdBuilder_.build();
                }
                result.lastCommitHash_ = lastCommitHash_;
                result.dataHash_ = dataHash_;
                result.validatorsHash_ = validatorsHash_;
                result.nextValidatorsHash_ = nextValidatorsHash_;
                result.consensusHash_ = consensusHash_;
                result.appHash_ = appHash_;
                result.lastResultsHash_ = lastResultsHash_;
                result.evidenceHash_ = evidenceHash_;
                result.proposerAddress_ = proposerAddress_;
                onBuilt();
                return result;
            }

            public Builder clone() {
                return super.clone();
            }

            public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return super.setField(field, value);
            }

            public Builder clearField(Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            public Builder setRepeatedField(Descriptors.FieldDescriptor field,
                                            int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            public Builder addRepeatedField(Descriptors.FieldDescriptor field,
                                            Object value) {
                return super.addRepeatedField(field, value);
            }

            public Builder mergeFrom(Message other) {
                if (other instanceof TendermintHeader) {
                    return this.mergeFrom((TendermintHeader) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(TendermintHeader other) {
                if (other == TendermintHeader.getDefaultInstance()) {
                    return this;
                }
                if (other.hasVersion()) {
                    mergeVersion(other.getVersion());
                }
                if (!other.getLedgerId().isEmpty()) {
                    ledgerId_ = other.ledgerId_;
                    onChanged();
                }
                if (other.getHeight() != 0L) {
                    setHeight(other.getHeight());
                }
                if (other.hasTime()) {
                    mergeTime(other.getTime());
                }
                if (other.hasLastBlockId()) {
                    mergeLastBlockId(other.getLastBlockId());
                }
                if (other.getLastCommitHash() != ByteString.EMPTY) {
                    setLastCommitHash(other.getLastCommitHash());
                }
                if (other.getDataHash() != ByteString.EMPTY) {
                    setDataHash(other.getDataHash());
                }
                if (other.getValidatorsHash() != ByteString.EMPTY) {
                    setValidatorsHash(other.getValidatorsHash());
                }
                if (other.getNextValidatorsHash() != ByteString.EMPTY) {
                    setNextValidatorsHash(other.getNextValidatorsHash());
                }
                if (other.getConsensusHash() != ByteString.EMPTY) {
                    setConsensusHash(other.getConsensusHash());
                }
                if (other.getAppHash() != ByteString.EMPTY) {
                    setAppHash(other.getAppHash());
                }
                if (other.getLastResultsHash() != ByteString.EMPTY) {
                    setLastResultsHash(other.getLastResultsHash());
                }
                if (other.getEvidenceHash() != ByteString.EMPTY) {
                    setEvidenceHash(other.getEvidenceHash());
                }
                if (other.getProposerAddress() != ByteString.EMPTY) {
                    setProposerAddress(other.getProposerAddress());
                }
                this.mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                TendermintHeader parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (TendermintHeader) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            public boolean hasVersion() {
                return versionBuilder_ != null || version_ != null;
            }

            public ConsensusVersion getVersion() {
                if (versionBuilder_ == null) {
                    return version_ == null ? ConsensusVersion.getDefaultInstance() : version_;
                } else {
                    return versionBuilder_.getMessage();
                }
            }

            public Builder setVersion(ConsensusVersion value) {
                if (versionBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    version_ = value;
                    onChanged();
                } else {
                    versionBuilder_.setMessage(value);
                }

                return this;
            }

            public Builder setVersion(
                    ConsensusVersion.Builder builderForValue) {
                if (versionBuilder_ == null) {
                    version_ = builderForValue.build();
                    onChanged();
                } else {
                    versionBuilder_.setMessage(builderForValue.build());
                }

                return this;
            }

            public Builder mergeVersion(ConsensusVersion value) {
                if (versionBuilder_ == null) {
                    if (version_ != null) {
                        version_ =
                                ConsensusVersion.newBuilder(version_).mergeFrom(value).buildPartial();
                    } else {
                        version_ = value;
                    }
                    onChanged();
                } else {
                    versionBuilder_.mergeFrom(value);
                }

                return this;
            }

            public Builder clearVersion() {
                if (versionBuilder_ == null) {
                    version_ = null;
                    onChanged();
                } else {
                    version_ = null;
                    versionBuilder_ = null;
                }

                return this;
            }

            public ConsensusVersion.Builder getVersionBuilder() {

                onChanged();
                return getVersionFieldBuilder().getBuilder();
            }

            public ConsensusVersionOrBuilder getVersionOrBuilder() {
                if (versionBuilder_ != null) {
                    return versionBuilder_.getMessageOrBuilder();
                } else {
                    return version_ == null ?
                            ConsensusVersion.getDefaultInstance() : version_;
                }
            }

            private SingleFieldBuilderV3<ConsensusVersion, ConsensusVersion.Builder, ConsensusVersionOrBuilder>
            getVersionFieldBuilder() {
                if (versionBuilder_ == null) {
                    versionBuilder_ = new SingleFieldBuilderV3<>(
                            getVersion(),
                            getParentForChildren(),
                            isClean());
                    version_ = null;
                }
                return versionBuilder_;
            }

            public String getLedgerId() {
                Object ref = ledgerId_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    ledgerId_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString getLedgerIdBytes() {
                Object ref = ledgerId_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    ledgerId_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public Builder setLedgerId(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                ledgerId_ = value;
                onChanged();
                return this;
            }

            public Builder clearLedgerId() {

                ledgerId_ = getDefaultInstance().getLedgerId();
                onChanged();
                return this;
            }

            public Builder setLedgerIdBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                ledgerId_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>uint64 height = 3;</code>
             */
            public long getHeight() {
                return height_;
            }

            /**
             * <code>uint64 height = 3;</code>
             */
            public Builder setHeight(long value) {

                height_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>uint64 height = 3;</code>
             */
            public Builder clearHeight() {

                height_ = 0L;
                onChanged();
                return this;
            }

            public boolean hasTime() {
                return timeBuilder_ != null || time_ != null;
            }

            public Timestamp getTime() {
                if (timeBuilder_ == null) {
                    return time_ == null ? Timestamp.getDefaultInstance() : time_;
                } else {
                    return timeBuilder_.getMessage();
                }
            }

            public Builder setTime(Timestamp value) {
                if (timeBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    time_ = value;
                    onChanged();
                } else {
                    timeBuilder_.setMessage(value);
                }

                return this;
            }

            public Builder setTime(
                    Timestamp.Builder builderForValue) {
                if (timeBuilder_ == null) {
                    time_ = builderForValue.build();
                    onChanged();
                } else {
                    timeBuilder_.setMessage(builderForValue.build());
                }

                return this;
            }

            public Builder mergeTime(Timestamp value) {
                if (timeBuilder_ == null) {
                    if (time_ != null) {
                        time_ =
                                Timestamp.newBuilder(time_).mergeFrom(value).buildPartial();
                    } else {
                        time_ = value;
                    }
                    onChanged();
                } else {
                    timeBuilder_.mergeFrom(value);
                }

                return this;
            }

            public Builder clearTime() {
                if (timeBuilder_ == null) {
                    time_ = null;
                    onChanged();
                } else {
                    time_ = null;
                    timeBuilder_ = null;
                }

                return this;
            }

            public Timestamp.Builder getTimeBuilder() {

                onChanged();
                return getTimeFieldBuilder().getBuilder();
            }

            public TimestampOrBuilder getTimeOrBuilder() {
                if (timeBuilder_ != null) {
                    return timeBuilder_.getMessageOrBuilder();
                } else {
                    return time_ == null ?
                            Timestamp.getDefaultInstance() : time_;
                }
            }

            private SingleFieldBuilderV3<Timestamp, Timestamp.Builder, TimestampOrBuilder>
            getTimeFieldBuilder() {
                if (timeBuilder_ == null) {
                    timeBuilder_ = new SingleFieldBuilderV3<>(
                            getTime(),
                            getParentForChildren(),
                            isClean());
                    time_ = null;
                }
                return timeBuilder_;
            }

            public boolean hasLastBlockId() {
                return lastBlockIdBuilder_ != null || lastBlockId_ != null;
            }

            public BlockID getLastBlockId() {
                if (lastBlockIdBuilder_ == null) {
                    return lastBlockId_ == null ? BlockID.getDefaultInstance() : lastBlockId_;
                } else {
                    return lastBlockIdBuilder_.getMessage();
                }
            }

            public Builder setLastBlockId(BlockID value) {
                if (lastBlockIdBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    lastBlockId_ = value;
                    onChanged();
                } else {
                    lastBlockIdBuilder_.setMessage(value);
                }

                return this;
            }

            public Builder setLastBlockId(
                    BlockID.Builder builderForValue) {
                if (lastBlockIdBuilder_ == null) {
                    lastBlockId_ = builderForValue.build();
                    onChanged();
                } else {
                    lastBlockIdBuilder_.setMessage(builderForValue.build());
                }

                return this;
            }

            public Builder mergeLastBlockId(BlockID value) {
                if (lastBlockIdBuilder_ == null) {
                    if (lastBlockId_ != null) {
                        lastBlockId_ =
                                BlockID.newBuilder(lastBlockId_).mergeFrom(value).buildPartial();
                    } else {
                        lastBlockId_ = value;
                    }
                    onChanged();
                } else {
                    lastBlockIdBuilder_.mergeFrom(value);
                }

                return this;
            }

            public Builder clearLastBlockId() {
                if (lastBlockIdBuilder_ == null) {
                    lastBlockId_ = null;
                    onChanged();
                } else {
                    lastBlockId_ = null;
                    lastBlockIdBuilder_ = null;
                }

                return this;
            }

            public BlockID.Builder getLastBlockIdBuilder() {

                onChanged();
                return getLastBlockIdFieldBuilder().getBuilder();
            }

            public BlockIDOrBuilder getLastBlockIdOrBuilder() {
                if (lastBlockIdBuilder_ != null) {
                    return lastBlockIdBuilder_.getMessageOrBuilder();
                } else {
                    return lastBlockId_ == null ?
                            BlockID.getDefaultInstance() : lastBlockId_;
                }
            }

            private SingleFieldBuilderV3<BlockID, BlockID.Builder, BlockIDOrBuilder>
            getLastBlockIdFieldBuilder() {
                if (lastBlockIdBuilder_ == null) {
                    lastBlockIdBuilder_ = new SingleFieldBuilderV3<>(
                            getLastBlockId(),
                            getParentForChildren(),
                            isClean());
                    lastBlockId_ = null;
                }
                return lastBlockIdBuilder_;
            }

            public ByteString getLastCommitHash() {
                return lastCommitHash_;
            }

            public Builder setLastCommitHash(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                lastCommitHash_ = value;
                onChanged();
                return this;
            }

            public Builder clearLastCommitHash() {

                lastCommitHash_ = getDefaultInstance().getLastCommitHash();
                onChanged();
                return this;
            }

            public ByteString getDataHash() {
                return dataHash_;
            }

            public Builder setDataHash(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                dataHash_ = value;
                onChanged();
                return this;
            }

            public Builder clearDataHash() {

                dataHash_ = getDefaultInstance().getDataHash();
                onChanged();
                return this;
            }

            public ByteString getValidatorsHash() {
                return validatorsHash_;
            }

            public Builder setValidatorsHash(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                validatorsHash_ = value;
                onChanged();
                return this;
            }

            public Builder clearValidatorsHash() {

                validatorsHash_ = getDefaultInstance().getValidatorsHash();
                onChanged();
                return this;
            }

            public ByteString getNextValidatorsHash() {
                return nextValidatorsHash_;
            }

            public Builder setNextValidatorsHash(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                nextValidatorsHash_ = value;
                onChanged();
                return this;
            }

            public Builder clearNextValidatorsHash() {

                nextValidatorsHash_ = getDefaultInstance().getNextValidatorsHash();
                onChanged();
                return this;
            }

            public ByteString getConsensusHash() {
                return consensusHash_;
            }

            public Builder setConsensusHash(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                consensusHash_ = value;
                onChanged();
                return this;
            }

            public Builder clearConsensusHash() {

                consensusHash_ = getDefaultInstance().getConsensusHash();
                onChanged();
                return this;
            }

            public ByteString getAppHash() {
                return appHash_;
            }

            public Builder setAppHash(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                appHash_ = value;
                onChanged();
                return this;
            }

            public Builder clearAppHash() {

                appHash_ = getDefaultInstance().getAppHash();
                onChanged();
                return this;
            }

            public ByteString getLastResultsHash() {
                return lastResultsHash_;
            }

            public Builder setLastResultsHash(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                lastResultsHash_ = value;
                onChanged();
                return this;
            }

            public Builder clearLastResultsHash() {

                lastResultsHash_ = getDefaultInstance().getLastResultsHash();
                onChanged();
                return this;
            }

            public ByteString getEvidenceHash() {
                return evidenceHash_;
            }

            public Builder setEvidenceHash(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                evidenceHash_ = value;
                onChanged();
                return this;
            }

            public Builder clearEvidenceHash() {

                evidenceHash_ = getDefaultInstance().getEvidenceHash();
                onChanged();
                return this;
            }

            public ByteString getProposerAddress() {
                return proposerAddress_;
            }

            public Builder setProposerAddress(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                proposerAddress_ = value;
                onChanged();
                return this;
            }

            public Builder clearProposerAddress() {

                proposerAddress_ = getDefaultInstance().getProposerAddress();
                onChanged();
                return this;
            }

            public final Builder setUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            public final Builder mergeUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }
        }

        public Parser<TendermintHeader> getParserForType() {
            return PARSER;
        }

        public TendermintHeader getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }
    }
}
