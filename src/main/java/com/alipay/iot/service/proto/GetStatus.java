package com.alipay.iot.service.proto;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class GetStatus {

    private static Descriptors.FileDescriptor descriptor;
    private static final Descriptors.Descriptor internal_static_XDeviceManagerGetStatusResp_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_XDeviceManagerGetStatusResp_fieldAccessorTable;
    private static final String[] descriptorData = {"\n\u0010get_status.proto\")\n\u001bXDeviceManagerGetStatusResp\u0012\n\n\u0002rv\u0018\u0001 \u0001(\u0005B)\n\u001ccom.alipay.iot.service.protoB\tGetStatusb\u0006proto3"};

    static {
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(GetStatus.descriptorData, new Descriptors.FileDescriptor[0], new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            public ExtensionRegistry assignDescriptors(final Descriptors.FileDescriptor descriptor) {
                GetStatus.descriptor = descriptor;
                return null;
            }
        });
        internal_static_XDeviceManagerGetStatusResp_descriptor = GetStatus.getDescriptor().getMessageTypes().get(0);
        String[] fieldNames = new String[]{"Rv"};
        internal_static_XDeviceManagerGetStatusResp_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_XDeviceManagerGetStatusResp_descriptor, fieldNames);
    }

    private GetStatus() {
        super();
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return GetStatus.descriptor;
    }

    public static void registerAllExtensions(final ExtensionRegistry extensionRegistry) {
        registerAllExtensions(((ExtensionRegistryLite)extensionRegistry));
    }

    public static void registerAllExtensions(final ExtensionRegistryLite extensionRegistry) {
    }

    public static final class XDeviceManagerGetStatusResp extends GeneratedMessageV3 implements XDeviceManagerGetStatusRespOrBuilder {
        public static final int RV_FIELD_NUMBER = 1;
        private static final long serialVersionUID = 0;
        private int rv_;
        private byte memoizedIsInitialized;
        private static final XDeviceManagerGetStatusResp DEFAULT_INSTANCE;
        private static final Parser<XDeviceManagerGetStatusResp> PARSER;

        static {
            DEFAULT_INSTANCE = new XDeviceManagerGetStatusResp();
            PARSER = new AbstractParser<XDeviceManagerGetStatusResp>() {
                public XDeviceManagerGetStatusResp parsePartialFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                    return new XDeviceManagerGetStatusResp(input, extensionRegistry);
                }
            };
        }

        private XDeviceManagerGetStatusResp(final GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        private XDeviceManagerGetStatusResp() {
            super();
            this.memoizedIsInitialized = -1;
            this.rv_ = 0;
        }

        private XDeviceManagerGetStatusResp(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            if(extensionRegistry == null) {
                throw new NullPointerException();
            }

            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while(!done) {
                    int tag = input.readTag();
                    if(tag == 0) {
                        done = true;
                        continue;
                    }

                    // field 1 (rv), varint wire type
                    if(tag == 8) {
                        this.rv_ = input.readInt32();
                        continue;
                    }

                    if(!this.parseUnknownFieldProto3(input, unknownFields, extensionRegistry, tag)) {
                        done = true;
                    }
                }
            }
            catch(InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            }
            catch(IOException e2) {
                throw new InvalidProtocolBufferException(e2).setUnfinishedMessage(this);
            }
            finally {
                this.unknownFields = unknownFields.build();
                this.makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return GetStatus.internal_static_XDeviceManagerGetStatusResp_descriptor;
        }

        public FieldAccessorTable internalGetFieldAccessorTable() {
            return GetStatus.internal_static_XDeviceManagerGetStatusResp_fieldAccessorTable.ensureFieldAccessorsInitialized(XDeviceManagerGetStatusResp.class, Builder.class);
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        public int getRv() {
            return this.rv_;
        }

        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if(isInitialized == 1) {
                return true;
            }

            if(isInitialized == 0) {
                return false;
            }

            this.memoizedIsInitialized = 1;
            return true;
        }

        public void writeTo(final CodedOutputStream output) throws IOException {
            if(this.rv_ != 0) {
                output.writeInt32(1, this.rv_);
            }

            this.unknownFields.writeTo(output);
        }

        public int getSerializedSize() {
            int size = this.memoizedSize;
            if(size != -1) {
                return size;
            }

            size = 0;
            if(this.rv_ != 0) {
                size += CodedOutputStream.computeInt32Size(1, this.rv_);
            }

            size += this.unknownFields.getSerializedSize();
            this.memoizedSize = size;
            return size;
        }

        public boolean equals(final Object obj) {
            if(obj == this) {
                return true;
            }

            if(!(obj instanceof XDeviceManagerGetStatusResp)) {
                return super.equals(obj);
            }

            XDeviceManagerGetStatusResp other = (XDeviceManagerGetStatusResp)obj;
            if(this.getRv() != other.getRv()) {
                return false;
            }

            if(!this.unknownFields.equals(other.unknownFields)) {
                return false;
            }

            return true;
        }

        public int hashCode() {
            if(this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            }

            int hash = 779 + XDeviceManagerGetStatusResp.getDescriptor().hashCode();
            hash = hash * 37 + 1;
            hash = hash * 53 + this.getRv();
            hash = hash * 29 + this.unknownFields.hashCode();
            this.memoizedHashCode = hash;
            return hash;
        }

        public static XDeviceManagerGetStatusResp parseFrom(final ByteBuffer data) throws InvalidProtocolBufferException {
            return XDeviceManagerGetStatusResp.PARSER.parseFrom(data);
        }

        public static XDeviceManagerGetStatusResp parseFrom(final ByteBuffer data, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return XDeviceManagerGetStatusResp.PARSER.parseFrom(data, extensionRegistry);
        }

        public static XDeviceManagerGetStatusResp parseFrom(final ByteString data) throws InvalidProtocolBufferException {
            return XDeviceManagerGetStatusResp.PARSER.parseFrom(data);
        }

        public static XDeviceManagerGetStatusResp parseFrom(final ByteString data, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return XDeviceManagerGetStatusResp.PARSER.parseFrom(data, extensionRegistry);
        }

        public static XDeviceManagerGetStatusResp parseFrom(final byte[] data) throws InvalidProtocolBufferException {
            return XDeviceManagerGetStatusResp.PARSER.parseFrom(data);
        }

        public static XDeviceManagerGetStatusResp parseFrom(final byte[] data, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return XDeviceManagerGetStatusResp.PARSER.parseFrom(data, extensionRegistry);
        }

        public static XDeviceManagerGetStatusResp parseFrom(final InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(XDeviceManagerGetStatusResp.PARSER, input);
        }

        public static XDeviceManagerGetStatusResp parseFrom(final InputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(XDeviceManagerGetStatusResp.PARSER, input, extensionRegistry);
        }

        public static XDeviceManagerGetStatusResp parseDelimitedFrom(final InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(XDeviceManagerGetStatusResp.PARSER, input);
        }

        public static XDeviceManagerGetStatusResp parseDelimitedFrom(final InputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(XDeviceManagerGetStatusResp.PARSER, input, extensionRegistry);
        }

        public static XDeviceManagerGetStatusResp parseFrom(final CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(XDeviceManagerGetStatusResp.PARSER, input);
        }

        public static XDeviceManagerGetStatusResp parseFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(XDeviceManagerGetStatusResp.PARSER, input, extensionRegistry);
        }

        public Builder newBuilderForType() {
            return XDeviceManagerGetStatusResp.newBuilder();
        }

        public static Builder newBuilder() {
            return XDeviceManagerGetStatusResp.DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(final XDeviceManagerGetStatusResp prototype) {
            return XDeviceManagerGetStatusResp.DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            return this == XDeviceManagerGetStatusResp.DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
        }

        public Builder newBuilderForType(final GeneratedMessageV3.BuilderParent parent) {
            return new Builder(parent);
        }

        public static XDeviceManagerGetStatusResp getDefaultInstance() {
            return XDeviceManagerGetStatusResp.DEFAULT_INSTANCE;
        }

        public static Parser<XDeviceManagerGetStatusResp> parser() {
            return XDeviceManagerGetStatusResp.PARSER;
        }

        public Parser<XDeviceManagerGetStatusResp> getParserForType() {
            return XDeviceManagerGetStatusResp.PARSER;
        }

        public XDeviceManagerGetStatusResp getDefaultInstanceForType() {
            return XDeviceManagerGetStatusResp.DEFAULT_INSTANCE;
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements XDeviceManagerGetStatusRespOrBuilder {
            private int rv_;

            private Builder() {
                this.maybeForceBuilderInitialization();
            }

            private Builder(final GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.maybeForceBuilderInitialization();
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return GetStatus.internal_static_XDeviceManagerGetStatusResp_descriptor;
            }

            public FieldAccessorTable internalGetFieldAccessorTable() {
                return GetStatus.internal_static_XDeviceManagerGetStatusResp_fieldAccessorTable.ensureFieldAccessorsInitialized(XDeviceManagerGetStatusResp.class, Builder.class);
            }

            private void maybeForceBuilderInitialization() {
                // no nested message fields, so there is nothing to initialise eagerly
                if(GeneratedMessageV3.alwaysUseFieldBuilders) {
                }
            }

            public Builder clear() {
                super.clear();
                this.rv_ = 0;
                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return GetStatus.internal_static_XDeviceManagerGetStatusResp_descriptor;
            }

            public XDeviceManagerGetStatusResp getDefaultInstanceForType() {
                return XDeviceManagerGetStatusResp.getDefaultInstance();
            }

            public XDeviceManagerGetStatusResp build() {
                XDeviceManagerGetStatusResp result = this.buildPartial();
                if(!result.isInitialized()) {
                    throw AbstractMessage.Builder.newUninitializedMessageException(result);
                }

                return result;
            }

            public XDeviceManagerGetStatusResp buildPartial() {
                XDeviceManagerGetStatusResp result = new XDeviceManagerGetStatusResp(this);
                result.rv_ = this.rv_;
                this.onBuilt();
                return result;
            }

            public Builder clone() {
                return super.clone();
            }

            public Builder setField(final Descriptors.FieldDescriptor field, final Object value) {
                return super.setField(field, value);
            }

            public Builder clearField(final Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            public Builder clearOneof(final Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            public Builder setRepeatedField(final Descriptors.FieldDescriptor field, final int index, final Object value) {
                return super.setRepeatedField(field, index, value);
            }

            public Builder addRepeatedField(final Descriptors.FieldDescriptor field, final Object value) {
                return super.addRepeatedField(field, value);
            }

            public Builder mergeFrom(final Message other) {
                if(other instanceof XDeviceManagerGetStatusResp) {
                    return this.mergeFrom((XDeviceManagerGetStatusResp)other);
                }

                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(final XDeviceManagerGetStatusResp other) {
                if(other == XDeviceManagerGetStatusResp.getDefaultInstance()) {
                    return this;
                }

                if(other.getRv() != 0) {
                    this.setRv(other.getRv());
                }

                this.mergeUnknownFields(other.unknownFields);
                this.onChanged();
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            public Builder mergeFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
                XDeviceManagerGetStatusResp parsedMessage = null;
                try {
                    parsedMessage = XDeviceManagerGetStatusResp.PARSER.parsePartialFrom(input, extensionRegistry);
                }
                catch(InvalidProtocolBufferException e) {
                    // keep whatever was read before the failure
                    parsedMessage = (XDeviceManagerGetStatusResp)e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                }
                finally {
                    if(parsedMessage != null) {
                        this.mergeFrom(parsedMessage);
                    }
                }

                return this;
            }

            public int getRv() {
                return this.rv_;
            }

            public Builder setRv(final int value) {
                this.rv_ = value;
                this.onChanged();
                return this;
            }

            public Builder clearRv() {
                this.rv_ = 0;
                this.onChanged();
                return this;
            }

            public final Builder setUnknownFields(final UnknownFieldSet unknownFields) {
                return super.setUnknownFieldsProto3(unknownFields);
            }

            public final Builder mergeUnknownFields(final UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }
        }
    }

    public interface XDeviceManagerGetStatusRespOrBuilder extends MessageOrBuilder {
        int getRv();
    }

}
