/*
 * Converts analytics data between several forms and renders upload batches as indented text. Raw
 * events and Bundles become proto event builders with typed params (string, long, double, or a
 * list of nested bundle items), and proto events are read back into Java values. Bundles and Maps
 * convert both ways with one level of nesting. The text dump methods share appendIndent and
 * appendField, which write two spaces per level and skip null values, so absent fields drop out of
 * the output. Bit-list helpers pack a BitSet into 64-bit words and test or clear bits in them, and
 * smaller helpers gzip bytes, hash with MD5, parse Parcelables and check expiry.
 */
package app.analytics;

import app.ads.EventNameResolver;

import Preconditions.Preconditions;
import app.parcel.ParcelUtils;
import analytics.proto.AudienceMembership;
import analytics.proto.EventParamBuilder;
import analytics.proto.StringFilter;
import analytics.proto.DynamicFilterTimestamp;
import analytics.proto.EventBuilder;
import analytics.proto.EventFilter;
import analytics.proto.ExtensionRegistry;
import analytics.proto.ExtensionRegistryFactory;
import analytics.proto.FeatureFlags;
import analytics.proto.FilterResults;
import analytics.proto.MessageBase;
import analytics.proto.MessageDescriptorBase;
import analytics.proto.MessageLite;
import analytics.proto.EventParam;
import analytics.proto.NumberFilter;
import analytics.proto.ParseException;
import analytics.proto.Payload;
import analytics.proto.PayloadBuilder;
import analytics.proto.UserPropertyBuilder;
import analytics.proto.UserProperty;
import analytics.proto.PropertyCriterion;
import analytics.proto.RawEvent;
import analytics.proto.SequenceFilterTimestamp;
import analytics.proto.UploadBatch;
import app.analytics.TextBuffer;

import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.zip.GZIPOutputStream;

/**
 * Extends the base service to reach appComponents, which supplies the logger, config, clock, task
 * executor and paramNameMapper that the instance methods read through; the static helpers need
 * none of it.
 */
public final class UploadSerializer extends BaseMeasurementService {
   /**
    * Scans the params for the first one whose name equals name, leaving index at -1 when none
    * matches, so with repeated names only the first is replaced. A fresh param is built with the
    * name, and only a Long value is copied in as its int value before the param replaces the match
    * or is appended.
    */
   public static final void setEventParam(EventBuilder eventBuilder, String name, Object value) {
      List params = eventBuilder.getParamsList();
      int index = 0;
      while(true) {
         if(index >= params.size()) {
            index = -1;
            break;
         }
         // Calling equals on name means a null name throws NullPointerException as soon as the
         // list is non-empty.
         if(name.equals(((EventParam)params.get(index)).getName())) {
            break;
         }
         ++index;
      }
      EventParamBuilder paramBuilder = EventParam.newBuilder();
      paramBuilder.setName(name);
      if(value instanceof Long) {
         paramBuilder.setIntValue(((Long)value).longValue());
      }
      // Replace an existing param with the same name, otherwise append it
      if(index >= 0) {
         // As elsewhere in this file, ensureMutable is called before each direct write to the
         // builder's instance.
         eventBuilder.ensureMutable();
         proto.Event.setParams(((proto.Event)eventBuilder.instance), index, ((EventParam)paramBuilder.build()));
         return;
      }
      eventBuilder.addParams(paramBuilder);
   }

   /**
    * True when either the app id or the app instance id is non-empty; the event argument is not
    * read. A null appIdentity throws NullPointerException with the message "null reference".
    */
   public static final boolean hasAppIdentity(Event event, AppIdentity appIdentity) {
      Objects.requireNonNull(appIdentity, "null reference");
      return !TextUtils.isEmpty(appIdentity.appId) || !TextUtils.isEmpty(appIdentity.appInstanceId);
   }

   /**
    * Returns the index of the first user property whose name equals name, or -1 when none does;
    * the count is read from the builder's current instance on every pass, so it reflects any
    * properties added earlier.
    */
   public static int indexOfUserProperty(PayloadBuilder payloadBuilder, String name) {
      for(int i = 0; i < ((Payload)payloadBuilder.instance).getUserPropertiesCount(); ++i) {
         if(name.equals(((Payload)payloadBuilder.instance).getUserProperties(i).getName())) {
            return i;
         }
      }
      return -1;
   }

   /**
    * Creates the shared generated extension registry on first use with double-checked locking: the
    * read outside the lock skips locking once it is set, and the second read inside the lock keeps
    * two threads from both creating it. If the registry is still null, EMPTY is used. The message
    * is merged in place from the whole data array and the same object is returned.
    */
   public static MessageLite mergeFrom(MessageLite message, byte[] data) throws ParseException {
      ExtensionRegistry extensionRegistry = ExtensionRegistry.sGeneratedRegistry;
      if(extensionRegistry == null) {
         synchronized(ExtensionRegistry.class) {
            extensionRegistry = ExtensionRegistry.sGeneratedRegistry;
            if(extensionRegistry == null) {
               extensionRegistry = ExtensionRegistryFactory.create();
               ExtensionRegistry.sGeneratedRegistry = extensionRegistry;
            }
         }
      }
      // Fails with NullPointerException on a null message before any parsing starts.
      Objects.requireNonNull(((MessageBase)message));
      if(extensionRegistry == null) {
         extensionRegistry = ExtensionRegistry.EMPTY;
      }
      ((MessageDescriptorBase)message).mergeFrom(data, data.length, extensionRegistry);
      return message;
   }

   /**
    * Writes each non-null param as a "param {" block one level deeper than indent, with its mapped
    * name and its string, int and double values; absent values become null and appendField skips
    * them. Nested params recurse at the child level, so each nesting goes one level further in.
    * Example: indent 2 puts "param {" after six spaces and each field line after eight.
    */
   public final void appendParams(StringBuilder builder, int indent, List params) {
      if(params == null) {
         return;
      }
      int childIndent = indent + 1;
      for(Object paramObject: params) {
         if(paramObject != null) {
            EventParam param = (EventParam)paramObject;
            UploadSerializer.appendIndent(builder, childIndent);
            builder.append("param {\n");
            Double doubleValue = null;
            // Only a present name goes through mapParamName; an absent one is passed as null, so
            // no name line is written.
            UploadSerializer.appendField(builder, childIndent, "name", (param.hasName() ? appComponents.paramNameMapper.mapParamName(param.getName()) : null));
            String stringValue = param.hasStringValue() ? param.getStringValue() : null;
            UploadSerializer.appendField(builder, childIndent, "string_value", stringValue);
            Long intValue = param.hasIntValue() ? param.getIntValue() : null;
            UploadSerializer.appendField(builder, childIndent, "int_value", intValue);
            if(param.hasDoubleValue()) {
               doubleValue = param.getDoubleValue();
            }
            UploadSerializer.appendField(builder, childIndent, "double_value", doubleValue);
            if(param.getParamsCount() > 0) {
               this.appendParams(builder, childIndent, param.getParamsList());
            }
            UploadSerializer.appendIndent(builder, childIndent);
            builder.append("}\n");
         }
      }
   }

   /**
    * Turns the raw params into a Bundle with one level of nested lists allowed, takes the origin
    * from the "_o" entry and the name from the resolver, then wraps them with the raw timestamp in
    * an Event. The "_o" entry stays inside the bundle as well.
    */
   public final Event buildEvent(RawEvent rawEvent) {
      Bundle bundle = this.toBundle(rawEvent.params, true);
      // A key that is present but mapped to null is stored by toBundle as a null string, so get
      // returns null and the origin falls back to "app" just as when the key is missing.
      Object originValue = bundle.containsKey("_o") ? bundle.get("_o") : null;
      String origin = originValue == null ? "app" : originValue.toString();
      String resolvedName = EventNameResolver.resolve(rawEvent.name);
      // A null from the resolver means no other name is known, so the raw name is kept.
      String name = resolvedName == null ? rawEvent.name : resolvedName;
      return new Event(name, new EventParams(bundle), origin, rawEvent.timestamp);
   }

   /**
    * Builds a proto event stamped with the params' timestamp and one param per bundle key, each
    * typed through setParamValue. Params follow the iteration order of the bundle's key set.
    */
   public final proto.Event toEventProto(TimedParams timedParams) {
      EventBuilder eventBuilder = proto.Event.newBuilder();
      long timestamp = timedParams.timestamp;
      eventBuilder.ensureMutable();
      // The timestamp is written before any params are added, straight onto the instance after
      // ensureMutable.
      proto.Event.setTimestamp(((proto.Event)eventBuilder.instance), timestamp);
      for(Object keyObject: timedParams.params.bundle.keySet()) {
         String key = (String)keyObject;
         EventParamBuilder paramBuilder = EventParam.newBuilder();
         paramBuilder.setName(key);
         Object value = timedParams.params.getObject(key);
         // A null value throws here, before any param for that key is added to the event.
         Preconditions.checkNotNull(value);
         this.setParamValue(paramBuilder, value);
         eventBuilder.addParams(paramBuilder);
      }
      return (proto.Event)eventBuilder.build();
   }

   /**
    * Clears the double, string and int fields first so at most one of them is set afterwards. A
    * String, Long or Double sets the matching field; any other type is logged as a warning and
    * leaves the property with no value rather than its old one. A null value throws before
    * anything is cleared.
    */
   public final void setUserPropertyValue(UserPropertyBuilder propertyBuilder, Object value) {
      Objects.requireNonNull(value, "null reference");
      propertyBuilder.ensureMutable();
      UserProperty.clearDoubleValue(((UserProperty)propertyBuilder.instance));
      propertyBuilder.ensureMutable();
      UserProperty.clearStringValue(((UserProperty)propertyBuilder.instance));
      propertyBuilder.ensureMutable();
      UserProperty.clearIntValue(((UserProperty)propertyBuilder.instance));
      if(value instanceof String) {
         String stringValue = (String)value;
         propertyBuilder.ensureMutable();
         UserProperty.setStringValue(((UserProperty)propertyBuilder.instance), stringValue);
         return;
      }
      if(value instanceof Long) {
         propertyBuilder.setIntValue(((Long)value).longValue());
         return;
      }
      if(value instanceof Double) {
         double doubleValue = (Double)value;
         propertyBuilder.ensureMutable();
         UserProperty.setDoubleValue(((UserProperty)propertyBuilder.instance), doubleValue);
         return;
      }
      appComponents.logger().warnLogger.log("Ignoring invalid (type) user attribute value", value);
   }

   /**
    * Works on a copy, so words itself is left unchanged. Each index b clears bit b % 64 of word b
    * / 64; negative indexes and indexes past the last word are logged at debug level and skipped.
    * Trailing zero words are then trimmed. Example: words [5, 8] with indexes [67] clears bit 3 of
    * word 1, giving [5, 0], which trims to [5].
    */
   public final List clearBits(List words, List bitIndexes) {
      ArrayList result = new ArrayList(words);
      for(Object indexObject: bitIndexes) {
         int bitIndex = ((Integer)indexObject).intValue();
         if(bitIndex < 0) {
            appComponents.logger().debugLogger.log("Ignoring negative bit index to be cleared", ((Integer)indexObject));
         }
         else {
            int wordIndex = bitIndex / 0x40;
            if(wordIndex >= result.size()) {
               appComponents.logger().debugLogger.log("Ignoring bit index greater than bitSet size", ((Integer)indexObject), result.size());
            }
            else {
               // The mask keeps every bit except the target; the index is already known to be
               // non-negative here, so the shift amount stays within 0 to 63.
               result.set(wordIndex, ((Long)result.get(bitIndex / 0x40)) & ~(1L << (((int)(((Integer)indexObject))) % 0x40)));
            }
         }
      }
      // Drop trailing words that are zero
      int size = result.size();
      // Walks back from the end and stops at the first non-zero word; if every word is zero, size
      // reaches 0 and an empty list is returned.
      while(true) {
         int last = size - 1;
         if(last < 0 || ((Long)result.get(last)).longValue() != 0L) {
            break;
         }
         size = last;
      }
      // The result is a subList view over the copy, not a separate list.
      return result.subList(0, size);
   }

   /**
    * Renders every non-null payload as a "bundle {" block: scalar fields one level in, then user
    * properties, audience memberships and events as nested blocks at level two. Fields guarded by
    * a has-check are written only when present; the rest are passed straight to appendField, which
    * leaves them out only when the getter returns null.
    */
   public final String batchToString(UploadBatch batch) {
      StringBuilder builder = TextBuffer.start("\nbatch {\n");
      for(Object bundleObject: batch.getBundlesList()) {
         Payload payload = (Payload)bundleObject;
         if(payload != null) {
            UploadSerializer.appendIndent(builder, 1);
            builder.append("bundle {\n");
            if(payload.hasProtocolVersion()) {
               UploadSerializer.appendField(builder, 1, "protocol_version", payload.getProtocolVersion());
            }
            FeatureFlags.init();
            // The stitching token is written only when the global flag is on, the payload's app id
            // passes the allowlist flag, and the payload carries a token.
            if(appComponents.config.isEnabled(null, ConfigRegistry.SESSION_STITCHING_ENABLED)) {
               if(appComponents.config.isEnabled(payload.getAppId(), ConfigRegistry.APP_ID_ALLOWLIST) && payload.hasSessionStitchingToken()) {
                  UploadSerializer.appendField(builder, 1, "session_stitching_token", payload.getSessionStitchingToken());
               }
            }
            UploadSerializer.appendField(builder, 1, "platform", payload.getPlatform());
            if(payload.hasGmpVersion()) {
               UploadSerializer.appendField(builder, 1, "gmp_version", payload.getGmpVersion());
            }
            if(payload.hasUploadingGmpVersion()) {
               UploadSerializer.appendField(builder, 1, "uploading_gmp_version", payload.getUploadingGmpVersion());
            }
            if(payload.hasDynamiteVersion()) {
               UploadSerializer.appendField(builder, 1, "dynamite_version", payload.getDynamiteVersion());
            }
            if(payload.hasConfigVersion()) {
               UploadSerializer.appendField(builder, 1, "config_version", payload.getConfigVersion());
            }
            UploadSerializer.appendField(builder, 1, "gmp_app_id", payload.getGmpAppId());
            UploadSerializer.appendField(builder, 1, "admob_app_id", payload.getAdmobAppId());
            UploadSerializer.appendField(builder, 1, "app_id", payload.getAppId());
            UploadSerializer.appendField(builder, 1, "app_version", payload.getAppVersion());
            if(payload.hasAppVersionMajor()) {
               UploadSerializer.appendField(builder, 1, "app_version_major", payload.getAppVersionMajor());
            }
            UploadSerializer.appendField(builder, 1, "firebase_instance_id", payload.getFirebaseInstanceId());
            if(payload.hasDevCertHash()) {
               UploadSerializer.appendField(builder, 1, "dev_cert_hash", payload.getDevCertHash());
            }
            UploadSerializer.appendField(builder, 1, "app_store", payload.getAppStore());
            if(payload.hasUploadTimestampMillis()) {
               UploadSerializer.appendField(builder, 1, "upload_timestamp_millis", payload.getUploadTimestampMillis());
            }
            if(payload.hasStartTimestampMillis()) {
               UploadSerializer.appendField(builder, 1, "start_timestamp_millis", payload.getStartTimestampMillis());
            }
            if(payload.hasEndTimestampMillis()) {
               UploadSerializer.appendField(builder, 1, "end_timestamp_millis", payload.getEndTimestampMillis());
            }
            if(payload.hasPreviousBundleStartTimestampMillis()) {
               UploadSerializer.appendField(builder, 1, "previous_bundle_start_timestamp_millis", payload.getPreviousBundleStartTimestampMillis());
            }
            if(payload.hasPreviousBundleEndTimestampMillis()) {
               UploadSerializer.appendField(builder, 1, "previous_bundle_end_timestamp_millis", payload.getPreviousBundleEndTimestampMillis());
            }
            UploadSerializer.appendField(builder, 1, "app_instance_id", payload.getAppInstanceId());
            UploadSerializer.appendField(builder, 1, "resettable_device_id", payload.getResettableDeviceId());
            UploadSerializer.appendField(builder, 1, "ds_id", payload.getDsId());
            if(payload.hasLimitedAdTracking()) {
               UploadSerializer.appendField(builder, 1, "limited_ad_tracking", payload.getLimitedAdTracking());
            }
            UploadSerializer.appendField(builder, 1, "os_version", payload.getOsVersion());
            UploadSerializer.appendField(builder, 1, "device_model", payload.getDeviceModel());
            UploadSerializer.appendField(builder, 1, "user_default_language", payload.getUserDefaultLanguage());
            if(payload.hasTimeZoneOffsetMinutes()) {
               UploadSerializer.appendField(builder, 1, "time_zone_offset_minutes", payload.getTimeZoneOffsetMinutes());
            }
            if(payload.hasBundleSequentialIndex()) {
               UploadSerializer.appendField(builder, 1, "bundle_sequential_index", payload.getBundleSequentialIndex());
            }
            if(payload.hasServiceUpload()) {
               UploadSerializer.appendField(builder, 1, "service_upload", payload.getServiceUpload());
            }
            UploadSerializer.appendField(builder, 1, "health_monitor", payload.getHealthMonitor());
            if(payload.hasRetryCounter()) {
               UploadSerializer.appendField(builder, 1, "retry_counter", payload.getRetryCounter());
            }
            if(payload.hasConsentSignals()) {
               UploadSerializer.appendField(builder, 1, "consent_signals", payload.getConsentSignals());
            }
            List userProperties = payload.getUserPropertiesList();
            if(userProperties != null) {
               for(Object propertyObject: userProperties) {
                  UserProperty property = (UserProperty)propertyObject;
                  if(property != null) {
                     UploadSerializer.appendIndent(builder, 2);
                     builder.append("user_property {\n");
                     // Absent timestamp, int and double values become null and are left out, while
                     // string_value is taken from its getter without a presence check.
                     Long setTimestamp = property.hasSetTimestamp() ? property.getSetTimestamp() : null;
                     UploadSerializer.appendField(builder, 2, "set_timestamp_millis", setTimestamp);
                     // Property names go through mapName, unlike event names and param names,
                     // which use their own mappers.
                     UploadSerializer.appendField(builder, 2, "name", appComponents.paramNameMapper.mapName(property.getName()));
                     UploadSerializer.appendField(builder, 2, "string_value", property.getStringValue());
                     Long intValue = property.hasIntValue() ? property.getIntValue() : null;
                     UploadSerializer.appendField(builder, 2, "int_value", intValue);
                     Double doubleValue = property.hasDoubleValue() ? property.getDoubleValue() : null;
                     UploadSerializer.appendField(builder, 2, "double_value", doubleValue);
                     UploadSerializer.appendIndent(builder, 2);
                     builder.append("}\n");
                  }
               }
            }
            List audienceMemberships = payload.getAudienceMembershipsList();
            if(audienceMemberships != null) {
               for(Object membershipObject: audienceMemberships) {
                  AudienceMembership audienceMembership = (AudienceMembership)membershipObject;
                  if(audienceMembership != null) {
                     UploadSerializer.appendIndent(builder, 2);
                     builder.append("audience_membership {\n");
                     if(audienceMembership.hasAudienceId()) {
                        UploadSerializer.appendField(builder, 2, "audience_id", audienceMembership.getAudienceId());
                     }
                     if(audienceMembership.hasNewAudience()) {
                        UploadSerializer.appendField(builder, 2, "new_audience", audienceMembership.getNewAudience());
                     }
                     // current_data is passed on whenever the membership is shown, and
                     // appendFilterResults returns early only on null; previous_data is written
                     // only when present. Both use the fixed indents of appendFilterResults.
                     UploadSerializer.appendFilterResults(builder, "current_data", audienceMembership.getCurrentData());
                     if(audienceMembership.hasPreviousData()) {
                        UploadSerializer.appendFilterResults(builder, "previous_data", audienceMembership.getPreviousData());
                     }
                     UploadSerializer.appendIndent(builder, 2);
                     builder.append("}\n");
                  }
               }
            }
            List events = payload.getEventsList();
            if(events != null) {
               for(Object eventObject: events) {
                  proto.Event event = (proto.Event)eventObject;
                  if(event != null) {
                     UploadSerializer.appendIndent(builder, 2);
                     builder.append("event {\n");
                     // Event names go through mapEventName; the params below are written by
                     // appendParams at indent 2, one level under the event's own fields.
                     UploadSerializer.appendField(builder, 2, "name", appComponents.paramNameMapper.mapEventName(event.getName()));
                     if(event.hasTimestamp()) {
                        UploadSerializer.appendField(builder, 2, "timestamp_millis", event.getTimestamp());
                     }
                     if(event.hasPreviousTimestamp()) {
                        UploadSerializer.appendField(builder, 2, "previous_timestamp_millis", event.getPreviousTimestamp());
                     }
                     if(event.hasCount()) {
                        UploadSerializer.appendField(builder, 2, "count", event.getCount());
                     }
                     if(event.getParamsCount() != 0) {
                        this.appendParams(builder, 2, event.getParamsList());
                     }
                     UploadSerializer.appendIndent(builder, 2);
                     builder.append("}\n");
                  }
               }
            }
            UploadSerializer.appendIndent(builder, 1);
            builder.append("}\n");
         }
      }
      // Closes the outer batch block opened by TextBuffer.start.
      builder.append("}\n");
      return builder.toString();
   }

   /**
    * Writes a "filter {" block at indent with complement and mapped param name, then an optional
    * string_filter block one level deeper, then an optional number_filter block at the same deeper
    * level. A null filter writes nothing.
    */
   public final void appendFilter(StringBuilder builder, int indent, EventFilter filter) {
      if(filter == null) {
         return;
      }
      UploadSerializer.appendIndent(builder, indent);
      builder.append("filter {\n");
      if(filter.hasComplement()) {
         UploadSerializer.appendField(builder, indent, "complement", filter.getComplement());
      }
      if(filter.hasParamName()) {
         UploadSerializer.appendField(builder, indent, "param_name", appComponents.paramNameMapper.mapParamName(filter.getParamName()));
      }
      if(filter.hasStringFilter()) {
         int childIndent = indent + 1;
         StringFilter stringFilter = filter.getStringFilter();
         if(stringFilter != null) {
            UploadSerializer.appendIndent(builder, childIndent);
            builder.append("string_filter {\n");
            if(stringFilter.hasMatchType()) {
               String matchType;
               // Codes 1 to 6 map to their names; any other code, including 0 or anything above 6,
               // is printed as IN_LIST.
               switch(stringFilter.getMatchType()) {
                  case 1: {
                     matchType = "UNKNOWN_MATCH_TYPE";
                     break;
                  }
                  case 2: {
                     matchType = "REGEXP";
                     break;
                  }
                  case 3: {
                     matchType = "BEGINS_WITH";
                     break;
                  }
                  case 4: {
                     matchType = "ENDS_WITH";
                     break;
                  }
                  case 5: {
                     matchType = "PARTIAL";
                     break;
                  }
                  case 6: {
                     matchType = "EXACT";
                     break;
                  }
                  default: {
                     matchType = "IN_LIST";
                  }
               }
               UploadSerializer.appendField(builder, childIndent, "match_type", matchType);
            }
            if(stringFilter.hasExpression()) {
               UploadSerializer.appendField(builder, childIndent, "expression", stringFilter.getExpression());
            }
            if(stringFilter.hasCaseSensitive()) {
               UploadSerializer.appendField(builder, childIndent, "case_sensitive", stringFilter.getCaseSensitive());
            }
            // Entries of the expression list are written bare, one per line, with no quoting or
            // escaping.
            if(stringFilter.getExpressionListCount() > 0) {
               UploadSerializer.appendIndent(builder, childIndent + 1);
               builder.append("expression_list {\n");
               for(Object expression: stringFilter.getExpressionListList()) {
                  UploadSerializer.appendIndent(builder, childIndent + 2);
                  builder.append(((String)expression));
                  builder.append("\n");
               }
               builder.append("}\n");
            }
            UploadSerializer.appendIndent(builder, childIndent);
            builder.append("}\n");
         }
      }
      if(filter.hasNumberFilter()) {
         UploadSerializer.appendNumberFilter(builder, indent + 1, "number_filter", filter.getNumberFilter());
      }
      UploadSerializer.appendIndent(builder, indent);
      builder.append("}\n");
   }

   /**
    * Two spaces per level; zero or a negative indent writes nothing.
    */
   public static final void appendIndent(StringBuilder builder, int indent) {
      for(int i = 0; i < indent; ++i) {
         builder.append("  ");
      }
   }

   /**
    * A zero timestamp or a non-positive maxAge counts as expired. Otherwise the absolute gap from
    * the current time is compared, so a timestamp too far in the future also counts as expired.
    * Example: now 10000, timestamp 4000, maxAge 5000 gives a gap of 6000, which exceeds 5000, so
    * the result is true.
    */
   public final boolean hasExpired(long timestamp, long maxAge) {
      if(timestamp != 0L && maxAge > 0L) {
         Objects.requireNonNull(appComponents.clock);
         return Math.abs(System.currentTimeMillis() - timestamp) > maxAge;
      }
      return true;
   }

   public final byte[] gzip(byte[] data) throws IOException {
      try {
         ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
         GZIPOutputStream gzipStream = new GZIPOutputStream(byteStream);
         gzipStream.write(data);
         // Closing the GZIP stream finishes compression and writes the trailer, so it must come
         // before toByteArray; closing a ByteArrayOutputStream has no effect, so its bytes stay
         // readable.
         gzipStream.close();
         byteStream.close();
         return byteStream.toByteArray();
      }
      catch(IOException e) {
         // The failure is logged and then rethrown, so callers still see the IOException.
         appComponents.logger().warnLogger.log("Failed to gzip content", e);
         throw e;
      }
   }

   /**
    * Returns null for null data or when the creator throws ParcelFormatException; other exceptions
    * propagate. The parcel is recycled in finally on every path, including the successful return.
    */
   public final Parcelable parseParcelable(byte[] data, Parcelable.Creator creator) {
      if(data == null) {
         return null;
      }
      Parcel parcel = Parcel.obtain();
      try {
         parcel.unmarshall(data, 0, data.length);
         // Resets the read position to 0 so the creator reads from the start of the unmarshalled
         // bytes.
         parcel.setDataPosition(0);
         return (Parcelable)creator.createFromParcel(parcel);
      }
      catch(ParcelUtils.ParcelFormatException e) {
         appComponents.logger().warnLogger.log("Failed to load parcelable from buffer");
      }
      finally {
         parcel.recycle();
      }
      return null;
   }

   /**
    * A null value writes nothing, which is how every dump method here omits absent fields. The
    * line sits one level below indent, and the value is written with StringBuilder.append(Object),
    * that is, its toString. Example: indent 1, name "platform", value "x" writes four spaces then
    * "platform: x" and a newline.
    */
   public static final void appendField(StringBuilder builder, int indent, String name, Object value) {
      if(value == null) {
         return;
      }
      UploadSerializer.appendIndent(builder, indent + 1);
      builder.append(name);
      builder.append(": ");
      builder.append(value);
      builder.append('\n');
   }

   /**
    * Calls checkInitialized on the task executor before hashing. Returns 0 when no MD5 digest can
    * be created, so 0 also serves as the failure value; otherwise the digest bytes are reduced to
    * a long by EventFactory.toLong.
    */
   public final long md5Hash(byte[] data) {
      appComponents.taskExecutor().checkInitialized();
      MessageDigest digest = EventFactory.createMd5();
      if(digest == null) {
         appComponents.logger().warnLogger.log("Failed to get MD5");
         return 0L;
      }
      byte[] hash = digest.digest(data);
      return EventFactory.toLong(hash);
   }

   /**
    * Clears the string, int, double and nested params first so the builder ends up holding only
    * the new value. A String, Long or Double sets the matching field, a Bundle[] becomes nested
    * items, and any other type is logged and leaves the param with no value.
    */
   public final void setParamValue(EventParamBuilder paramBuilder, Object value) {
      paramBuilder.ensureMutable();
      EventParam.clearStringValue(((EventParam)paramBuilder.instance));
      paramBuilder.ensureMutable();
      EventParam.clearIntValue(((EventParam)paramBuilder.instance));
      paramBuilder.ensureMutable();
      EventParam.clearDoubleValue(((EventParam)paramBuilder.instance));
      paramBuilder.ensureMutable();
      EventParam.clearParams(((EventParam)paramBuilder.instance));
      if(value instanceof String) {
         paramBuilder.setStringValue((String)value);
         return;
      }
      if(value instanceof Long) {
         paramBuilder.setIntValue(((Long)value).longValue());
         return;
      }
      if(value instanceof Double) {
         double doubleValue = (Double)value;
         paramBuilder.ensureMutable();
         EventParam.setDoubleValue(((EventParam)paramBuilder.instance), doubleValue);
         return;
      }
      if(value instanceof Bundle[]) {
         // Each non-empty bundle becomes a nested item holding its long, string and double entries
         Bundle[] bundles = (Bundle[])value;
         ArrayList items = new ArrayList();
         int length = bundles.length;
         for(int i = 0; i < length; ++i) {
            BaseBundle bundle = bundles[i];
            // Null bundles are skipped, and within a bundle any entry whose value is not a Long,
            // String or Double is skipped by the continue; an Integer, not being a Long, is
            // skipped too.
            if(bundle != null) {
               MessageDescriptorBase itemBuilder = EventParam.newBuilder();
               for(String key: bundle.keySet()) {
                  EventParamBuilder entryBuilder = EventParam.newBuilder();
                  entryBuilder.setName(key);
                  Object entryValue = bundle.get(key);
                  if(entryValue instanceof Long) {
                     entryBuilder.setIntValue(((Long)entryValue).longValue());
                  }
                  else if(entryValue instanceof String) {
                     entryBuilder.setStringValue((String)entryValue);
                  }
                  else {
                     if(!(entryValue instanceof Double)) {
                        continue;
                     }
                     double entryDouble = (Double)entryValue;
                     entryBuilder.ensureMutable();
                     EventParam.setDoubleValue(((EventParam)entryBuilder.instance), entryDouble);
                  }
                  itemBuilder.ensureMutable();
                  EventParam.addParams(((EventParam)itemBuilder.instance), ((EventParam)entryBuilder.build()));
               }
               // An item that gathered no entries is dropped, so the item list can be shorter than
               // the array. Example: bundles [{a: 1L}, {b: true}] give one item holding param a
               // with int value 1, since the Boolean is skipped and the second item stays empty.
               if(((EventParam)itemBuilder.instance).getParamsCount() > 0) {
                  items.add((EventParam)itemBuilder.build());
               }
            }
         }
         paramBuilder.ensureMutable();
         // Because clearParams ran first, the param ends with exactly these items.
         EventParam.addAllParams(((EventParam)paramBuilder.instance), items);
         return;
      }
      appComponents.logger().warnLogger.log("Ignoring invalid (type) event param value", value);
   }

   /**
    * Renders a property filter block with the filter id, the mapped property name, a filter_type
    * line built from the dynamic, sequence and session-scoped flags (left out when none is set),
    * and the filter itself at indent 1.
    */
   public final String propertyFilterToString(PropertyCriterion propertyFilter) {
      StringBuilder builder = TextBuffer.start("\nproperty_filter {\n");
      if(propertyFilter.hasFilterId()) {
         UploadSerializer.appendField(builder, 0, "filter_id", propertyFilter.getFilterId());
      }
      UploadSerializer.appendField(builder, 0, "property_name", appComponents.paramNameMapper.mapName(propertyFilter.getPropertyName()));
      String filterType = UploadSerializer.describeFilterType(propertyFilter.getDynamic(), propertyFilter.getSequence(), propertyFilter.getSessionScoped());
      if(!filterType.isEmpty()) {
         UploadSerializer.appendField(builder, 0, "filter_type", filterType);
      }
      this.appendFilter(builder, 1, propertyFilter.getFilter());
      return builder.append("}\n").toString();
   }

   /**
    * Hands the host to the base service; this class declares no fields of its own.
    */
   public UploadSerializer(UploadManager host) {
      super(host);
   }

   /**
    * Finds the first param named name and returns its string, else its int, else its double. If
    * none is set but it has nested items, each non-null item becomes a Bundle of its string, long
    * and double entries, and empty bundles are dropped. This reads back what setParamValue writes
    * for a Bundle[]. Returns null when no param matches or it carries no value at all.
    */
   public static final Object getParamValue(proto.Event event, String name) {
      EventParam param = UploadSerializer.findParam(event, name);
      if(param != null) {
         if(param.hasStringValue()) {
            return param.getStringValue();
         }
         if(param.hasIntValue()) {
            return param.getIntValue();
         }
         if(param.hasDoubleValue()) {
            return param.getDoubleValue();
         }
         if(param.getParamsCount() > 0) {
            List items = param.getParamsList();
            ArrayList bundles = new ArrayList();
            for(Object itemObject: items) {
               EventParam item = (EventParam)itemObject;
               if(item != null) {
                  BaseBundle bundle = new Bundle();
                  for(Object entryObject: item.getParamsList()) {
                     EventParam entry = (EventParam)entryObject;
                     if(entry.hasStringValue()) {
                        bundle.putString(entry.getName(), entry.getStringValue());
                        continue;
                     }
                     if(entry.hasIntValue()) {
                        bundle.putLong(entry.getName(), entry.getIntValue());
                        continue;
                     }
                     if(entry.hasDoubleValue()) {
                        bundle.putDouble(entry.getName(), entry.getDoubleValue());
                     }
                  }
                  if(!bundle.isEmpty()) {
                     bundles.add(bundle);
                  }
               }
            }
            return (Bundle[])bundles.toArray(new Bundle[bundles.size()]);
         }
      }
      return null;
   }

   /**
    * Each set flag adds its word and a trailing space, so all-false gives an empty string.
    * Example: dynamic and session-scoped give "Dynamic Session-Scoped " with the trailing space
    * kept.
    */
   public static final String describeFilterType(boolean dynamic, boolean sequence, boolean sessionScoped) {
      StringBuilder builder = new StringBuilder();
      if(dynamic) {
         builder.append("Dynamic ");
      }
      if(sequence) {
         builder.append("Sequence ");
      }
      if(sessionScoped) {
         builder.append("Session-Scoped ");
      }
      return builder.toString();
   }

   /**
    * Linear scan returning the first param with an equal name; a null name matches nothing, since
    * equals on the param's name is false for null.
    */
   public static final EventParam findParam(proto.Event event, String name) {
      for(Object paramObject: event.getParamsList()) {
         EventParam param = (EventParam)paramObject;
         if(param.getName().equals(name)) {
            return param;
         }
      }
      return null;
   }

   /**
    * Codes 2, 3 and 4 map to LESS_THAN, GREATER_THAN and EQUAL, 1 to UNKNOWN_COMPARISON_TYPE, and
    * every other code to BETWEEN. Field lines sit one level under the block's opening line; a null
    * filter writes nothing.
    */
   public static final void appendNumberFilter(StringBuilder builder, int indent, String name, NumberFilter numberFilter) {
      if(numberFilter == null) {
         return;
      }
      UploadSerializer.appendIndent(builder, indent);
      builder.append(name);
      builder.append(" {\n");
      if(numberFilter.hasComparisonType()) {
         String comparisonType;
         switch(numberFilter.getComparisonType()) {
            case 2: {
               comparisonType = "LESS_THAN";
               break;
            }
            case 3: {
               comparisonType = "GREATER_THAN";
               break;
            }
            case 4: {
               comparisonType = "EQUAL";
               break;
            }
            default: {
               comparisonType = (numberFilter.getComparisonType() == 1 ? "UNKNOWN_COMPARISON_TYPE" : "BETWEEN");
            }
         }
         UploadSerializer.appendField(builder, indent, "comparison_type", comparisonType);
      }
      if(numberFilter.hasMatchAsFloat()) {
         UploadSerializer.appendField(builder, indent, "match_as_float", numberFilter.getMatchAsFloat());
      }
      if(numberFilter.hasComparisonValue()) {
         UploadSerializer.appendField(builder, indent, "comparison_value", numberFilter.getComparisonValue());
      }
      if(numberFilter.hasMinComparisonValue()) {
         UploadSerializer.appendField(builder, indent, "min_comparison_value", numberFilter.getMinComparisonValue());
      }
      if(numberFilter.hasMaxComparisonValue()) {
         UploadSerializer.appendField(builder, indent, "max_comparison_value", numberFilter.getMaxComparisonValue());
      }
      UploadSerializer.appendIndent(builder, indent);
      builder.append("}\n");
   }

   /**
    * Uses fixed indents, 3 for the block and 4 for its lines, whatever the caller's depth. Lists
    * are comma-joined: results and status as plain numbers, dynamic timestamps as index:millis
    * pairs in braces, sequence timestamps as index: [millis, ...]. Example: results [3, 7] write
    * "results: 3, 7".
    */
   public static final void appendFilterResults(StringBuilder builder, String name, FilterResults filterResults) {
      if(filterResults == null) {
         return;
      }
      UploadSerializer.appendIndent(builder, 3);
      builder.append(name);
      builder.append(" {\n");
      if(filterResults.getResultsCount() != 0) {
         UploadSerializer.appendIndent(builder, 4);
         builder.append("results: ");
         int count = 0;
         for(Object result: filterResults.getResultsList()) {
            ++count;
            // The counter puts a separator before every element after the first, so there is no
            // leading or trailing comma.
            if(count != 1) {
               builder.append(", ");
            }
            builder.append(((Long)result));
         }
         builder.append('\n');
      }
      if(filterResults.getStatusCount() != 0) {
         UploadSerializer.appendIndent(builder, 4);
         builder.append("status: ");
         int count = 0;
         for(Object status: filterResults.getStatusList()) {
            ++count;
            if(count != 1) {
               builder.append(", ");
            }
            builder.append(((Long)status));
         }
         builder.append('\n');
      }
      if(filterResults.getDynamicFilterTimestampsCount() != 0) {
         UploadSerializer.appendIndent(builder, 4);
         builder.append("dynamic_filter_timestamps: {");
         int count = 0;
         for(Object timestampObject: filterResults.getDynamicFilterTimestampsList()) {
            DynamicFilterTimestamp dynamicTimestamp = (DynamicFilterTimestamp)timestampObject;
            ++count;
            if(count != 1) {
               builder.append(", ");
            }
            // An absent index or timestamp becomes null, which StringBuilder.append(Object) writes
            // as the text "null".
            builder.append((dynamicTimestamp.hasIndex() ? dynamicTimestamp.getIndex() : null));
            builder.append(":");
            builder.append((dynamicTimestamp.hasTimestampMillis() ? dynamicTimestamp.getTimestampMillis() : null));
         }
         builder.append("}\n");
      }
      if(filterResults.getSequenceFilterTimestampsCount() != 0) {
         UploadSerializer.appendIndent(builder, 4);
         builder.append("sequence_filter_timestamps: {");
         int count = 0;
         for(Object timestampObject: filterResults.getSequenceFilterTimestampsList()) {
            SequenceFilterTimestamp sequenceTimestamp = (SequenceFilterTimestamp)timestampObject;
            ++count;
            if(count != 1) {
               builder.append(", ");
            }
            builder.append((sequenceTimestamp.hasIndex() ? sequenceTimestamp.getIndex() : null));
            builder.append(": [");
            int timestampCount = 0;
            for(Object millisObject: sequenceTimestamp.getTimestampMillisList()) {
               long millis = ((Long)millisObject).longValue();
               ++timestampCount;
               if(timestampCount != 1) {
                  builder.append(", ");
               }
               builder.append(millis);
            }
            builder.append("]");
         }
         builder.append("}\n");
      }
      UploadSerializer.appendIndent(builder, 3);
      builder.append("}\n");
   }

   /**
    * Bit b sits at bit b % 64 of word b / 64, the same layout toLongList builds. Indexes at or
    * past size times 64 return false. Example: words [0, 4] and index 66 pick word 1 and bit 2,
    * and 4 has bit 2 set, so the result is true.
    */
   public static boolean isBitSet(List words, int bitIndex) {
      if(bitIndex < words.size() * 0x40) {
         long word = (long)(((Long)words.get(bitIndex / 0x40)));
         return (1L << bitIndex % 0x40 & word) != 0L;
      }
      return false;
   }

   /**
    * Accepts an optional sign followed by digits with at most one decimal point, so "5." and ".5"
    * pass but "." alone or exponent forms do not; matches requires the whole string to fit. The
    * string must also be at most 0x136 (310) characters long, and null returns false.
    */
   public static boolean isNumeric(String s) {
      return s == null || !s.matches("([+-])?([0-9]+\\.?[0-9]*|[0-9]*\\.?[0-9]+)") ? false : s.length() <= 0x136;
   }

   // Packs the bit set into 64-bit words, lowest bit first
   public static List toLongList(BitSet bitSet) {
      // Rounds up to whole words; BitSet.length is one past the highest set bit, so an empty set
      // gives zero words and an empty list. Example: highest set bit 64 gives length 65 and (65 +
      // 63) / 64 = 2 words.
      int wordCount = (bitSet.length() + 0x3F) / 0x40;
      ArrayList words = new ArrayList(wordCount);
      for(int wordIndex = 0; wordIndex < wordCount; ++wordIndex) {
         long word = 0L;
         for(int bit = 0; bit < 0x40; ++bit) {
            int bitIndex = wordIndex * 0x40 + bit;
            // Stops early in the last word once past length; the remaining high bits stay 0.
            if(bitIndex >= bitSet.length()) {
               break;
            }
            if(bitSet.get(bitIndex)) {
               word |= 1L << bit;
            }
         }
         words.add(word);
      }
      return words;
   }

   /**
    * Copies each entry by type: null becomes a null string, Long and Double keep their type, and
    * any other non-list value, an Integer included, is stored as its toString. An ArrayList is
    * kept only when nested is true; each element must be a Map, is converted with nested false,
    * and the results are stored as a Parcelable array. With nested false the list entry is
    * dropped. Example: {n: 3L, items: [{a: "x"}]} gives a long n and a one-element array holding a
    * Bundle with string a.
    */
   public final Bundle toBundle(Map map, boolean nested) {
      Bundle bundle = new Bundle();
      for(Object keyObject: map.keySet()) {
         String key = (String)keyObject;
         Object value = map.get(key);
         if(value == null) {
            bundle.putString(key, null);
         }
         else if(value instanceof Long) {
            bundle.putLong(key, ((Long)value).longValue());
         }
         else if(value instanceof Double) {
            bundle.putDouble(key, ((Double)value).doubleValue());
         }
         else if(value instanceof ArrayList) {
            if(nested) {
               List list = (ArrayList)value;
               ArrayList bundles = new ArrayList();
               int size = list.size();
               for(int i = 0; i < size; ++i) {
                  bundles.add(this.toBundle(((Map)list.get(i)), false));
               }
               bundle.putParcelableArray(key, ((Parcelable[])bundles.toArray(new Parcelable[0])));
            }
         }
         else {
            bundle.putString(key, value.toString());
         }
      }
      return bundle;
   }

   /**
    * Converts the other way: plain non-null values are copied as they are and null values are
    * dropped. A Parcelable array, an ArrayList or a single Bundle becomes a list of maps only when
    * nested is true, converting just the Bundle elements with nested false; otherwise the key is
    * left out. A lone Bundle therefore comes back as a one-element list.
    */
   public final Map toMap(Bundle bundle, boolean nested) {
      HashMap map = new HashMap();
      for(Object keyObject: bundle.keySet()) {
         Object value = bundle.get(((String)keyObject));
         boolean isParcelableArray = value instanceof Parcelable[];
         if(!isParcelableArray && !(value instanceof ArrayList) && !(value instanceof Bundle)) {
            if(value != null) {
               map.put(((String)keyObject), value);
            }
         }
         else {
            if(nested) {
               ArrayList maps = new ArrayList();
               if(isParcelableArray) {
                  for(Object parcelable: ((Parcelable[])value)) {
                     if((((Parcelable)parcelable)) instanceof Bundle) {
                        maps.add(this.toMap(((Bundle)(((Parcelable)parcelable))), false));
                     }
                  }
               }
               else if(value instanceof ArrayList) {
                  int size = ((ArrayList)value).size();
                  for(int i = 0; i < size; ++i) {
                     Object element = ((ArrayList)value).get(i);
                     if(element instanceof Bundle) {
                        maps.add(this.toMap(((Bundle)element), false));
                     }
                  }
               }
               else if(value instanceof Bundle) {
                  maps.add(this.toMap(((Bundle)value), false));
               }
               map.put(((String)keyObject), maps);
            }
         }
      }
      return map;
   }

   /**
    * Nothing to prepare when the service is ready.
    */
   @Override  // app.analytics.BaseMeasurementService
   public final void onReady() {
   }
}
