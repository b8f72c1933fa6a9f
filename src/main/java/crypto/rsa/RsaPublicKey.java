package crypto.rsa;

import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.shaded.protobuf.a_2;
import com.google.crypto.tink.shaded.protobuf.f0_2;
import com.google.crypto.tink.shaded.protobuf.g0_2;
import com.google.crypto.tink.shaded.protobuf.i1_2;
import com.google.crypto.tink.shaded.protobuf.j1_2;
import com.google.crypto.tink.shaded.protobuf.q1_2;
import com.google.crypto.tink.shaded.protobuf.v_2;

public final class RsaPublicKey extends GeneratedMessageLite
	implements j1_2
{
	public static final int PARAMS_FIELD_NUMBER = 1;

	private RsaParams params_;

	public static final int MODULUS_SIZE_IN_BITS_FIELD_NUMBER = 2;

	private int modulusSizeInBits_;

	public static final int PUBLIC_EXPONENT_FIELD_NUMBER = 3;

	private ByteString publicExponent_;

	private RsaPublicKey()
	{
		this.publicExponent_ = ByteString.a;
	}

	public static RsaPublicKey getDefaultInstance()
	{
		return DEFAULT_INSTANCE;
	}

	public static void setParams(RsaPublicKey message, RsaParams value)
	{
		value.getClass();
		message.params_ = value;
		message.bitField0_ |= 1;
	}

	public static void setModulusSizeInBits(RsaPublicKey message, int value)
	{
		message.modulusSizeInBits_ = value;
	}

	public static Builder newBuilder()
	{
		return (Builder) DEFAULT_INSTANCE.createBuilder();
	}

	public static void setPublicExponent(RsaPublicKey message, ByteString value)
	{
		value.getClass();
		message.publicExponent_ = value;
	}

	public int getModulusSizeInBits()
	{
		return this.modulusSizeInBits_;
	}

	public RsaParams getParams()
	{
		RsaParams rsaParams = this.params_;
		return rsaParams == null ? RsaParams.getDefaultInstance() : rsaParams;
	}

	public ByteString getPublicExponent()
	{
		return this.publicExponent_;
	}

	@Override
	public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1)
	{
		switch (method)
		{
		case NEW_MUTABLE_INSTANCE:
			return new RsaPublicKey();
		case NEW_BUILDER:
			return new Builder(0);
		case BUILD_MESSAGE_INFO:
			{
				Object[] objArr = {
					"bitField0_", 
					"params_", 
					"modulusSizeInBits_", 
					"publicExponent_"
				};
				String s = 
					"\0\u0003\0\u0001\u0001\u0003\u0003\0\0\0\u0001\u1009\0\u0002\u000b\u0003\n";
				return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, s, objArr);
			}
		case GET_DEFAULT_INSTANCE:
			return DEFAULT_INSTANCE;
		case GET_PARSER:
			{
				q1_2 parser = PARSER;
				if (parser == null)
				{
					synchronized (RsaPublicKey.class)
					{
						parser = PARSER;
						if (parser == null)
						{
							parser = new g0_2(DEFAULT_INSTANCE);
							PARSER = parser;
						}
					}
				}
				return parser;
			}
		case GET_MEMOIZED_IS_INITIALIZED:
			return Byte.valueOf((byte) 1);
		case SET_MEMOIZED_IS_INITIALIZED:
			return null;
		}
		throw new UnsupportedOperationException();
	}

	public static RsaPublicKey parseFrom(ByteString byteString, v_2 registry)
		throws InvalidProtocolBufferException
	{
		return (RsaPublicKey)parseFrom(DEFAULT_INSTANCE, byteString, registry);
	}

	private static final RsaPublicKey DEFAULT_INSTANCE;

	static
	{
		RsaPublicKey rsaPublicKey = new RsaPublicKey();
		DEFAULT_INSTANCE = rsaPublicKey;
		GeneratedMessageLite.registerDefaultInstance(RsaPublicKey.class, rsaPublicKey);
	}

	private int bitField0_;

	private static volatile q1_2 PARSER;

	public static final class Builder extends f0_2
		implements j1_2
	{
		private Builder()
		{
			super(RsaPublicKey.getDefaultInstance());
		}

		@Override
		public a_2.a_3 clone()
		{
			return super.clone_2();
		}

		@Override
		public i1_2 buildPartial()
		{
			return super.buildPartial_2();
		}

		@Override
		public i1_2 getDefaultInstanceForType()
		{
			return super.getDefaultInstanceForType_2();
		}

		public Builder setModulusSizeInBits(int value)
		{
			copyOnWrite();
			RsaPublicKey.setModulusSizeInBits((RsaPublicKey)this.b, value);
			return this;
		}

		public Builder setParams(RsaParams value)
		{
			copyOnWrite();
			RsaPublicKey.setParams((RsaPublicKey)this.b, value);
			return this;
		}

		public Builder setPublicExponent(ByteString value)
		{
			copyOnWrite();
			RsaPublicKey.setPublicExponent((RsaPublicKey)this.b, value);
			return this;
		}

		public Builder(int i)
		{
			this();
		}
	}
}
