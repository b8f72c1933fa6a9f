/*
 * Stateless Gson adapter; the JSON shape written for a Date is decided by
 * OnetKontoModule.serializeDate, so both directions of the date format live in that module.
 */
package pl.lordator.android.lib.onetkonto.ioc;

import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.Date;

/**
 * Serializes Date objects by delegating to OnetKontoModule.
 */
public final class DateSerializer implements JsonSerializer<Date> {
    @Override
    public final JsonElement serialize(Date src, Type typeOfSrc, JsonSerializationContext context) {
        return OnetKontoModule.serializeDate(src, typeOfSrc, context);
    }
}
