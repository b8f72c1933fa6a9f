/*
 * Stateless Gson adapter; the date format it accepts and any parse errors come from
 * OnetKontoModule.deserializeDate, so changing how dates are read means changing that method.
 */
package pl.lordator.android.lib.onetkonto.ioc;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;
import java.util.Date;

/**
 * Deserializes Date objects by delegating to OnetKontoModule.
 */
public final class DateDeserializer implements JsonDeserializer<Date> {
    @Override
    public final Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        return OnetKontoModule.deserializeDate(json, typeOfT, context);
    }
}
