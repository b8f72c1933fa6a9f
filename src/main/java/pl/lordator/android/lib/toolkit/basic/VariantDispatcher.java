/*
 * Packs many single-method interfaces into one class, and each instance's variant number picks
 * which branch of a method runs. The branches cover an Rx transformer over an Observable, item
 * conditions, and mappings from a RecyclerView to its layout manager or from a configuration to
 * its analytics. They also cover a predicate and a set of streaming-AEAD parameter presets. For
 * AES-CTR-HMAC and AES-GCM-HKDF streaming keys there are branches that parse and serialize keys
 * and parameters and that build primitives from keys. The only state is the final variant, so no
 * call order is required, and any variant a method does not match falls into that method's default
 * branch.
 */
package pl.lordator.android.lib.toolkit.basic;

import androidx.recyclerview.widget.RecyclerView;

import com.google.crypto.tink.internal.ProtoKeySerialization;
import com.google.crypto.tink.internal.ProtoParametersSerialization;
import com.google.crypto.tink.internal.Serialization;
import com.google.crypto.tink.internal.c0_2;
import com.google.crypto.tink.internal.n1_2;
import com.google.crypto.tink.internal.q0_2;
import com.google.crypto.tink.internal.t0_2;
import com.google.crypto.tink.internal.t_2;
import com.google.crypto.tink.internal.u0_2;
import com.google.crypto.tink.internal.w0_2;
import com.google.crypto.tink.internal.w_2;
import com.google.crypto.tink.proto.KeyData;
import com.google.crypto.tink.proto.OutputPrefixType;
import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.evrolio.player.EvroLioPlayerViewController;

import ga.c_2;

import io.realm.kotlin.internal.q1_2;

import java.security.GeneralSecurityException;
import java.util.Objects;

import crypto.rsa.g3_2;
import crypto.rsa.h0_2;
import crypto.rsa.j0_2;

import pl.lordator.android.lib.sneak.peek.list.configuration.SneakPeekListConfiguration;
import pl.lordator.android.lib.sneak.peek.list.presentation.view.controler.ModelItemController;
import pl.lordator.android.lib.sneak.peek.list.presentation.view.controler.PlayerItemController;

import q8.h;
import q8.j_2;
import q8.p_2;
import q8.q_2;
import q8.r_2;

import r8.b_2;

import rx.Observable;

import x.g;
import x.k_2;

import x7.g0_2;
import x7.x_2;

/**
 * Runs one of several method bodies, selected by the variant given at construction.
 * The unused static field reads force initialization of the serialization classes.
 */
public final class VariantDispatcher implements Observable.Transformer, w0_2, t0_2, q0_2, w_2, t_2, n1_2, ModelItemController.AdapterCondition, k_2, g {

    /**
     * Set once in the constructor and never changed; an instance is meant for whichever method its
     * number selects, and calling another method runs that method's default branch, e.g. variant
     * 23 calling call() runs transformSecond.
     */
    public final int variant;

    public VariantDispatcher(int variant) {
        this.variant = variant;
    }

    @Override
    public Object call(Object param) {
        int variant = this.variant;
        // The cast comes before the switch, so a non-Observable argument throws ClassCastException
        // whatever the variant.
        Observable observable = (Observable) param;
        // Variants 0, 1 and 2 select the first, third and fourth transforms; every other value,
        // including 3 and negative numbers, falls to transformSecond.
        switch (variant) {
            case 0:
                return RxUtil.transformFirst(observable);
            case 1:
                return RxUtil.transformThird(observable);
            case 2:
                return RxUtil.transformFourth(observable);
            default:
                return RxUtil.transformSecond(observable);
        }
    }

    @Override
    public boolean check(c_2 item) {
        // Only variant 23 uses the first condition; any other variant, for example 24 or 0, uses
        // the second.
        switch (variant) {
            case 23:
                return ModelItemController.checkFirstCondition(item);
            default:
                return ModelItemController.checkSecondCondition(item);
        }
    }

    @Override
    public Object apply(Object param) {
        // The expected argument type follows the variant: 26 takes a RecyclerView, 28 takes a
        // LayoutManager, and all others take a SneakPeekListConfiguration; a mismatched argument
        // throws ClassCastException.
        switch (variant) {
            case 26:
                // RecyclerView.getLayoutManager returns null when no layout manager has been set,
                // so this branch can yield null.
                return ((RecyclerView) param).getLayoutManager();
            case 28:
                return PlayerItemController.mapLayoutManager((RecyclerView.LayoutManager) param);
            default:
                return ((SneakPeekListConfiguration) param).getAnalytics();
        }
    }

    @Override
    public boolean test(Object param) {
        // Variant 25 checks for a non-null player controller; casting null succeeds, so a null
        // argument gives false rather than an exception.
        switch (variant) {
            case 25:
                return Objects.nonNull((EvroLioPlayerViewController) param);
            default:
                // Every variant other than 25 treats the argument as a LayoutManager and delegates
                // the acceptance decision.
                return PlayerItemController.isLayoutManagerAccepted((RecyclerView.LayoutManager) param);
        }
    }

    @Override
    public Object get() throws GeneralSecurityException {
        // Both hash-type constants are read up front: the CTR-HMAC presets use the first for both
        // HKDF and HMAC, and the GCM-HKDF presets use the second for HKDF.
        q8.g ctrHmacHashType = q8.g.c;
        p_2 gcmHkdfHashType = p_2.c;
        // Variants 10 to 13 build CTR-HMAC parameters and 14 upward build GCM-HKDF ones; in each
        // group the key size is 16 bytes for the first pair and 32 for the second, and each pair
        // runs 4096-byte then 1048576-byte (1 MiB) segments. Any variant outside 10 to 16 returns
        // the 32-byte, 1 MiB GCM preset.
        switch (this.variant) {
            case 10:
                {
                    h ignored = r_2.a;
                    // Master and derived keys are both 16 bytes, the HMAC tag is 32 bytes and each
                    // ciphertext segment is 4096 bytes.
                    return h.builder()
                            .setKeySizeBytes(16)
                            .setDerivedKeySizeBytes(16)
                            .setHkdfHashType(ctrHmacHashType)
                            .setHmacHashType(ctrHmacHashType)
                            .setHmacTagSizeBytes(32)
                            .setCiphertextSegmentSizeBytes(4096)
                            .build();
                }
            // Matches variant 10 except that segments are 1048576 bytes.
            case 11:
                {
                    h ignored = r_2.a;
                    return h.builder()
                            .setKeySizeBytes(16)
                            .setDerivedKeySizeBytes(16)
                            .setHkdfHashType(ctrHmacHashType)
                            .setHmacHashType(ctrHmacHashType)
                            .setHmacTagSizeBytes(32)
                            .setCiphertextSegmentSizeBytes(1048576)
                            .build();
                }
            // Keys grow to 32 bytes and segments return to 4096 bytes.
            case 12:
                {
                    h ignored = r_2.a;
                    return h.builder()
                            .setKeySizeBytes(32)
                            .setDerivedKeySizeBytes(32)
                            .setHkdfHashType(ctrHmacHashType)
                            .setHmacHashType(ctrHmacHashType)
                            .setHmacTagSizeBytes(32)
                            .setCiphertextSegmentSizeBytes(4096)
                            .build();
                }
            // Uses 32-byte keys with 1048576-byte segments, the largest CTR-HMAC preset here.
            case 13:
                {
                    h ignored = r_2.a;
                    return h.builder()
                            .setKeySizeBytes(32)
                            .setDerivedKeySizeBytes(32)
                            .setHkdfHashType(ctrHmacHashType)
                            .setHmacHashType(ctrHmacHashType)
                            .setHmacTagSizeBytes(32)
                            .setCiphertextSegmentSizeBytes(1048576)
                            .build();
                }
            // The GCM presets set no HMAC hash or tag size and give only key, derived key, HKDF
            // hash and segment size.
            case 14:
                {
                    h ignored = r_2.a;
                    return q_2.builder()
                            .setKeySizeBytes(16)
                            .setDerivedAesGcmKeySizeBytes(16)
                            .setHkdfHashType(gcmHkdfHashType)
                            .setCiphertextSegmentSizeBytes(4096)
                            .build();
                }
            case 15:
                {
                    h ignored = r_2.a;
                    return q_2.builder()
                            .setKeySizeBytes(16)
                            .setDerivedAesGcmKeySizeBytes(16)
                            .setHkdfHashType(gcmHkdfHashType)
                            .setCiphertextSegmentSizeBytes(1048576)
                            .build();
                }
            case 16:
                {
                    h ignored = r_2.a;
                    return q_2.builder()
                            .setKeySizeBytes(32)
                            .setDerivedAesGcmKeySizeBytes(32)
                            .setHkdfHashType(gcmHkdfHashType)
                            .setCiphertextSegmentSizeBytes(4096)
                            .build();
                }
            // Reached by variant 17 and by every variant outside 10 to 16.
            default:
                {
                    h ignored = r_2.a;
                    return q_2.builder()
                            .setKeySizeBytes(32)
                            .setDerivedAesGcmKeySizeBytes(32)
                            .setHkdfHashType(gcmHkdfHashType)
                            .setCiphertextSegmentSizeBytes(1048576)
                            .build();
                }
        }
    }

    @Override
    public x7.k_2 parseKey(Serialization keySerialization, g0_2 access) throws GeneralSecurityException {
        int variant = this.variant;
        // Only ProtoKeySerialization inputs are handled; any other Serialization subtype throws
        // ClassCastException.
        ProtoKeySerialization aesCtrHmacStreamingKeySerialization =
                (ProtoKeySerialization) keySerialization;
        // Variant 8 parses AES-CTR-HMAC streaming keys; every other variant parses AES-GCM-HKDF
        // streaming keys.
        switch (variant) {
            case 8:
                {
                    u0_2 ignored = j_2.a;
                    // A type URL mismatch is thrown as IllegalArgumentException, so a caller
                    // catching only GeneralSecurityException will not catch it.
                    if (!aesCtrHmacStreamingKeySerialization.getTypeUrl().equals("type.googleapis.com/google.crypto.tink.AesCtrHmacStreamingKey")) {
                        throw new IllegalArgumentException(
                                "Wrong type URL in call to AesCtrHmacStreamingParameters.parseParameters");
                    }
                    // Malformed bytes surface as GeneralSecurityException; here the protobuf
                    // exception is not kept as the cause, unlike in parseParameters.
                    try {
                        n8.p_2 protoKey =
                                n8.p_2.parseFrom(
                                        aesCtrHmacStreamingKeySerialization.getValue(), ExtensionRegistryLite.getEmptyRegistry());
                        // Any key version other than 0 is rejected before key material is touched.
                        if (protoKey.getVersion() != 0) {
                            throw new GeneralSecurityException("Only version 0 keys are accepted");
                        }
                        // The parameters are rebuilt from the proto params, with the key size
                        // taken from the length of the stored key value, so a 32-byte key value
                        // gives key size 32. The bytes are copied after passing the access token
                        // through requireAccess.
                        return q8.a_2.create(
                                j_2.b(
                                        protoKey.getParams(), protoKey.getKeyValue().size()),
                                u8.c_2.copyFrom(
                                        protoKey.getKeyValue().toByteArray(),
                                        g0_2.requireAccess(access)));
                    } catch (InvalidProtocolBufferException e) {
                        throw new GeneralSecurityException("Parsing AesCtrHmacStreamingKey failed");
                    }
                }
            default:
                {
                    u0_2 ignored = b_2.a;
                    // Mirrors the CTR branch for the GCM-HKDF type URL, with the same
                    // IllegalArgumentException on mismatch.
                    if (!aesCtrHmacStreamingKeySerialization.getTypeUrl().equals("type.googleapis.com/google.crypto.tink.AesGcmHkdfStreamingKey")) {
                        throw new IllegalArgumentException(
                                "Wrong type URL in call to AesGcmHkdfStreamingParameters.parseParameters");
                    }
                    try {
                        h0_2 protoKey =
                                h0_2.parseFrom(
                                        aesCtrHmacStreamingKeySerialization.getValue(), ExtensionRegistryLite.getEmptyRegistry());
                        // Non-zero versions are rejected exactly as in the CTR branch.
                        if (protoKey.getVersion() != 0) {
                            throw new GeneralSecurityException("Only version 0 keys are accepted");
                        }
                        // Key size again comes from the actual key bytes rather than from any
                        // stored size field.
                        return q8.k_2.create(
                                b_2.a(
                                        protoKey.getParams(), protoKey.getKeyValue().size()),
                                u8.c_2.copyFrom(
                                        protoKey.getKeyValue().toByteArray(),
                                        g0_2.requireAccess(access)));
                    } catch (InvalidProtocolBufferException e) {
                        throw new GeneralSecurityException("Parsing AesGcmHkdfStreamingKey failed");
                    }
                }
        }
    }

    @Override
    public x_2 parseParameters(Serialization parametersSerialization) throws GeneralSecurityException {
        int variant = this.variant;
        // Only ProtoParametersSerialization inputs are accepted; another subtype throws
        // ClassCastException.
        ProtoParametersSerialization proto = (ProtoParametersSerialization) parametersSerialization;
        // Variant 6 handles CTR-HMAC key templates; every other variant handles GCM-HKDF
        // templates.
        switch (variant) {
            case 6:
                {
                    u0_2 ignored = j_2.a;
                    // A failed type-URL test throws IllegalArgumentException, whose message is
                    // built from the prefix StringBuilder and the proto.
                    if (!q1_2.o(proto, "type.googleapis.com/google.crypto.tink.AesCtrHmacStreamingKey")) {
                        throw new IllegalArgumentException(
                                q1_2.b(proto,
                                        new StringBuilder("Wrong type URL in call to AesCtrHmacStreamingParameters.parseParameters: ")));
                    }
                    n8.r_2 format;
                    try {
                        format =
                                n8.r_2.parseFrom(
                                        proto.getKeyTemplate().getValue(),
                                        ExtensionRegistryLite.getEmptyRegistry());
                    } catch (InvalidProtocolBufferException e) {
                        throw new GeneralSecurityException(
                                "Parsing AesCtrHmacStreamingParameters failed: ", e);
                    }
                    // The key size here comes from the format's own keySize field, because a
                    // template carries no key bytes to measure.
                    return j_2.b(format.getParams(), format.getKeySize());
                }
            default:
                {
                    u0_2 ignored = b_2.a;
                    if (!q1_2.o(proto, "type.googleapis.com/google.crypto.tink.AesGcmHkdfStreamingKey")) {
                        throw new IllegalArgumentException(
                                q1_2.b(proto,
                                        new StringBuilder("Wrong type URL in call to AesGcmHkdfStreamingParameters.parseParameters: ")));
                    }
                    j0_2 format;
                    try {
                        format =
                                j0_2.parseFrom(
                                        proto.getKeyTemplate().getValue(),
                                        ExtensionRegistryLite.getEmptyRegistry());
                    } catch (InvalidProtocolBufferException e) {
                        throw new GeneralSecurityException(
                                "Parsing AesGcmHkdfStreamingParameters failed: ", e);
                    }
                    // In this branch a template version other than 0 is rejected after parsing
                    // succeeds.
                    if (format.getVersion() != 0) {
                        throw new GeneralSecurityException(
                                "Only version 0 parameters are accepted");
                    }
                    return b_2.a(format.getParams(), format.getKeySize());
                }
        }
    }

    @Override
    public Object constructPrimitive(x7.k_2 key) throws GeneralSecurityException {
        // Variant 4 expects a CTR-HMAC streaming key, 9 a GCM-HKDF streaming key, and every other
        // variant a c0_2 key; a key of the wrong class throws ClassCastException.
        switch (variant) {
            case 4:
                return s8.a_2.create((q8.a_2) key);
            case 9:
                return s8.g.create((q8.k_2) key);
            default:
                return r8.c_2.create((c0_2) key);
        }
    }

    @Override
    public Serialization serializeKey(x7.k_2 key, g0_2 access) throws GeneralSecurityException {
        // Variant 7 writes CTR-HMAC keys; every other variant writes GCM-HKDF keys, so the key's
        // class must match the variant.
        switch (this.variant) {
            case 7:
                {
                    q8.a_2 aesCtrHmacKey = (q8.a_2) key;
                    u0_2 ignored = j_2.a;
                    // The raw key bytes, read through the access token, are copied into a
                    // ByteString and stored with the converted params. The entry is marked
                    // SYMMETRIC with RAW output prefix, and the key's ID requirement, possibly
                    // null, is passed on unchanged.
                    return ProtoKeySerialization.create(
                            "type.googleapis.com/google.crypto.tink.AesCtrHmacStreamingKey",
                            ((n8.p_2) n8.p_2.newBuilder()
                                    .setKeyValue(
                                            ByteString.copyFrom(
                                                    aesCtrHmacKey.getInitialKeyMaterial().toByteArray(g0_2.requireAccess(access))))
                                    .setParams(j_2.d(aesCtrHmacKey.getParameters()))
                                    .build())
                                    .toByteString(),
                            KeyData.KeyMaterialType.SYMMETRIC,
                            OutputPrefixType.RAW,
                            aesCtrHmacKey.getIdRequirementOrNull());
                }
            default:
                {
                    q8.k_2 aesGcmHkdfKey = (q8.k_2) key;
                    u0_2 ignored = b_2.a;
                    // Builds the same structure as the CTR branch under the GCM-HKDF type URL,
                    // again SYMMETRIC, RAW and carrying the key's ID requirement.
                    return ProtoKeySerialization.create(
                            "type.googleapis.com/google.crypto.tink.AesGcmHkdfStreamingKey",
                            ((h0_2) h0_2.newBuilder()
                                    .setKeyValue(
                                            ByteString.copyFrom(
                                                    aesGcmHkdfKey.getInitialKeyMaterial().toByteArray(g0_2.requireAccess(access))))
                                    .setParams(b_2.b(aesGcmHkdfKey.getParameters()))
                                    .build())
                                    .toByteString(),
                            KeyData.KeyMaterialType.SYMMETRIC,
                            OutputPrefixType.RAW,
                            aesGcmHkdfKey.getIdRequirementOrNull());
                }
        }
    }

    @Override
    public Serialization serializeParameters(x_2 parameters) {
        // Variant 5 serializes CTR-HMAC parameters; any other variant treats the input as GCM-HKDF
        // parameters, so a wrong class throws ClassCastException.
        switch (this.variant) {
            case 5:
                {
                    h ctrHmacParameters = (h) parameters;
                    u0_2 ignored = j_2.a;
                    // The template records the key size and converted params under the CTR-HMAC
                    // type URL with RAW output prefix; unlike serializeKey, this method declares
                    // no checked exception.
                    return ProtoParametersSerialization.create(
                            (g3_2) g3_2.newBuilder()
                                    .setTypeUrl("type.googleapis.com/google.crypto.tink.AesCtrHmacStreamingKey")
                                    .setValue(
                                            ((n8.r_2) n8.r_2.newBuilder()
                                                    .setKeySize(ctrHmacParameters.getKeySizeBytes())
                                                    .setParams(j_2.d(ctrHmacParameters))
                                                    .build())
                                                    .toByteString())
                                    .setOutputPrefixType(OutputPrefixType.RAW)
                                    .build());
                }
            default:
                {
                    q_2 masterParameters = (q_2) parameters;
                    u0_2 ignored = b_2.a;
                    // Wraps key size and params in a GCM-HKDF template with RAW output prefix,
                    // matching what the default parseParameters branch reads back.
                    return ProtoParametersSerialization.create(
                            (g3_2) g3_2.newBuilder()
                                    .setTypeUrl("type.googleapis.com/google.crypto.tink.AesGcmHkdfStreamingKey")
                                    .setValue(
                                            ((j0_2) j0_2.newBuilder()
                                                    .setKeySize(masterParameters.getKeySizeBytes())
                                                    .setParams(b_2.b(masterParameters))
                                                    .build())
                                                    .toByteString())
                                    .setOutputPrefixType(OutputPrefixType.RAW)
                                    .build());
                }
        }
    }
}
