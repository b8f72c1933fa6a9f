package app.graphql.adapters

import app.filter.DateTimeFilterInput
import b0.Adapter
import b0.Adapters
import b0.CustomScalarAdapters
import b0.Optional
import com.apollographql.apollo.api.json.JsonReader
import f0.JsonWriter

object ComparisonFilterAdapter : Adapter<DateTimeFilterInput> {

    /**
     * This input type is only ever serialized, so reading it back is treated as a programming
     * error.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DateTimeFilterInput = throw IllegalStateException("Input type used in output position")

    /**
     * Only Present fields are written. Absent ones are left out entirely, which differs from
     * sending null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DateTimeFilterInput) {
        if (value.gt is Optional.Present) {
            writer.name("gt")
            Adapters.present(Adapters.m).toJson(writer, customScalarAdapters, value.gt)
        }
        if (value.lt is Optional.Present) {
            writer.name("lt")
            Adapters.present(Adapters.m).toJson(writer, customScalarAdapters, value.lt)
        }
    }
}
