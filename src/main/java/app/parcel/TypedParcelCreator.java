/*
 * Reads, and for one class writes, tagged-field records in Android Parcels for a fixed set of
 * account, status, connection and location classes. Each TypedParcelCreator is built with an int
 * type code. createFromParcel and newArray both switch on that one code to pick the class to
 * decode or allocate, so the two switches must map each code to the same class. Every decoding
 * branch follows the same path. ParcelReader reads the object header to learn the end position,
 * then each field header is dispatched on its id and unknown ids are skipped. Finally ensureAtEnd
 * is called with that end before a constructor builds the result. The static writeToParcel encodes
 * ClientSettings in the field layout that type 13 decodes.
 */
package app.parcel;

import android.accounts.Account;
import android.app.PendingIntent;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.WorkSource;

import a3.ParcelWriter;

import b4.ClientSettings;
import b4.ErrorDetail;
import b4.LocationConfig;
import b4.ResponseBundle;
import b4.ConnectionFlags;
import b4.ScopeRequest;
import b4.AccountBundle;
import b4.ServiceBinding;
import b4.ServiceRequest;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;

import java.util.ArrayList;
import java.util.List;

import n4.ClientInfo;
import n4.PendingServiceData;
import n4.LocationRequestInternal;
import n4.LocationUpdateData;
import n4.PermissionLevel;
import n4.LocationDefaults;
import n4.LocationLimits;
import n4.LocationSettingsResult;

import p4.CurrentLocationRequest;
import p4.LastLocationRequest;
import p4.ActivityUpdateRequest;

import y3.ResolutionInfo;
import y3.FeatureInfo;
import y3.AuthOptions;
import y3.RetryPolicy;
import y3.CallbackOptions;

import z6.ParcelReader;

/**
 * Implements the raw Parcelable.Creator, so createFromParcel returns Object and newArray returns
 * Object[]. Callers cast the result to the class that matches the code this instance was built
 * with. One instance serves exactly one record kind.
 */
public final class TypedParcelCreator implements Parcelable.Creator {
    /**
     * Chooses the record kind for both createFromParcel and newArray. Codes 0 to 28 each select
     * one named class. Any other value, negative or above 28, falls to the default branches, which
     * build LocationResult. The field is final, so a creator never changes kind after
     * construction.
     */
    public final int type;

    /**
     * No range check is made, so an out-of-range code is accepted here and only shows its effect
     * later, as LocationResult decoding and LocationResult arrays.
     */
    public TypedParcelCreator(int type) {
        this.type = type;
    }

    // Writes the fields in the layout that case 13 of createFromParcel reads back.
    public static void writeToParcel(ClientSettings clientSettings, Parcel parcel, int flags) {
        // beginObjectHeader opens the enclosing object and returns its start position. That value
        // is what finishObjectHeader takes once every field is written, so all fields must be
        // written between the two calls.
        int start = ParcelWriter.beginObjectHeader(parcel, 20293);
        int version = clientSettings.version;
        // Each int field is written as a header carrying the field id and the value 4, then the
        // four bytes from writeInt. Case 13 of createFromParcel reads field 1 back into version
        // with readInt.
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(version);
        // serviceId goes out as field 2 and clientVersion as field 3, the ids case 13 maps to its
        // second and third locals.
        int serviceId = clientSettings.serviceId;
        ParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(serviceId);
        int clientVersion = clientSettings.clientVersion;
        ParcelWriter.writeHeader(parcel, 3, 4);
        parcel.writeInt(clientVersion);
        // Strings, binders, arrays, bundles and parcelables go through ParcelWriter helpers that
        // take the field id directly, so no separate writeHeader call comes before them.
        ParcelWriter.writeString(parcel, 4, clientSettings.packageName);
        ParcelWriter.writeIBinder(parcel, 5, clientSettings.accountBinder);
        // flags is passed on to the typed arrays and the parcelable, so nested Parcelable writes
        // see the same flags this method received.
        ParcelWriter.writeTypedArray(parcel, 6, clientSettings.scopes, flags);
        ParcelWriter.writeBundle(parcel, 7, clientSettings.extras);
        // The Account is written as field 8. Case 13 reads it back with Account.CREATOR.
        ParcelWriter.writeParcelable(parcel, 8, clientSettings.account, flags);
        // No field 9 is written, and case 13 has no branch for id 9, so the two sides agree. Field
        // 10 carries defaultFeatures and field 11 carries apiFeatures.
        ParcelWriter.writeTypedArray(parcel, 10, clientSettings.defaultFeatures, flags);
        ParcelWriter.writeTypedArray(parcel, 11, clientSettings.apiFeatures, flags);
        boolean telemetryRequested = clientSettings.telemetryRequested;
        // Booleans are written as size-4 int fields holding 1 for true and 0 for false, and case
        // 13 reads them back with readBoolean.
        ParcelWriter.writeHeader(parcel, 12, 4);
        parcel.writeInt(telemetryRequested ? 1 : 0);
        int gcoreServiceId = clientSettings.gcoreServiceId;
        // gcoreServiceId is field 13, read back by case 13 with readInt.
        ParcelWriter.writeHeader(parcel, 13, 4);
        parcel.writeInt(gcoreServiceId);
        boolean attributionRequested = clientSettings.attributionRequested;
        ParcelWriter.writeHeader(parcel, 14, 4);
        parcel.writeInt(attributionRequested ? 1 : 0);
        // The attribution tag is the last field, id 15, matching the highest id case 13 handles.
        ParcelWriter.writeString(parcel, 15, clientSettings.attributionTag);
        // Called with the start value from beginObjectHeader so the object opened there is closed
        // after field 15.
        ParcelWriter.finishObjectHeader(parcel, start);
    }

    /**
     * Decodes one record of the kind chosen by type. Within a branch, fields may arrive in any
     * order. A repeated id overwrites the earlier value, and an absent id leaves the local default
     * set before the loop, which is what the constructor receives. For example, in case 1 a parcel
     * holding only field 2 with value 7 yields DeviceEntry(null, 7).
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Each case reads a different class; the default branch handles every code outside 0 to
        // 28.
        switch (this.type) {
            case 0: {
                // readObjectHeader returns the absolute position where this record ends. The loop
                // stops there, so data after the record in the same parcel is not taken as fields.
                int end = ParcelReader.readObjectHeader(parcel);
                String accountName = null;
                String accountType = null;
                // Every branch must leave the position just past its own field. A read that
                // consumed the wrong number of bytes would shift each later header.
                while (parcel.dataPosition() < end) {
                    // Each field starts with an int header. The cast to char keeps only its low 16
                    // bits as the field id, so a header of 0x00040001 is field 1. The whole header
                    // is still passed to each read or skip call.
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            // Unknown ids are skipped rather than rejected, so a parcel carrying
                            // extra fields still decodes. Skipping keeps the position in line for
                            // the next header.
                            ParcelReader.skipUnknownField(parcel, header);
                        } else {
                            // In case 0, field 2 goes into the second constructor argument and
                            // field 1 into the first; either stays null when absent.
                            accountType = ParcelReader.readString(parcel, header);
                        }
                    } else {
                        accountName = ParcelReader.readString(parcel, header);
                    }
                }
                // ensureAtEnd is given the end from readObjectHeader after the loop, and it runs
                // before the constructor, so the object is only built once that check on the final
                // position has been made.
                ParcelReader.ensureAtEnd(parcel, end);
                return new AccountName(accountName, accountType);
            }
            // Same two-field shape as case 0, but field 2 is an int that defaults to 0 when
            // absent.
            case 1: {
                int end = ParcelReader.readObjectHeader(parcel);
                String name = null;
                int code = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            ParcelReader.skipUnknownField(parcel, header);
                        } else {
                            code = ParcelReader.readInt(parcel, header);
                        }
                    } else {
                        name = ParcelReader.readString(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new DeviceEntry(name, code);
            }
            // Decodes GoogleSignInAccount from ids 1 to 12. Field 8 is the only long. The others
            // are ints, strings, a Uri and a Scope list, and all of them keep null or 0 when
            // absent.
            case 2: {
                int end = ParcelReader.readObjectHeader(parcel);
                int versionCode = 0;
                String id = null;
                String idToken = null;
                String email = null;
                String displayName = null;
                Uri photoUrl = null;
                String serverAuthCode = null;
                String obfuscatedIdentifier = null;
                ArrayList grantedScopes = null;
                String givenName = null;
                String familyName = null;
                long expirationTime = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // A switch replaces the nested if chain used for the smaller records; the
                    // per-id handling is the same.
                    switch ((char) header) {
                        case 1:
                            versionCode = ParcelReader.readInt(parcel, header);
                            break;
                        case 2:
                            id = ParcelReader.readString(parcel, header);
                            break;
                        case 3:
                            idToken = ParcelReader.readString(parcel, header);
                            break;
                        case 4:
                            email = ParcelReader.readString(parcel, header);
                            break;
                        case 5:
                            displayName = ParcelReader.readString(parcel, header);
                            break;
                        case 6:
                            // The photo Uri is decoded with Uri.CREATOR, so field 6 must hold a
                            // parcelled Uri rather than a plain string.
                            photoUrl = (Uri) ParcelReader.readParcelable(parcel, header, Uri.CREATOR);
                            break;
                        case 7:
                            serverAuthCode = ParcelReader.readString(parcel, header);
                            break;
                        case 8:
                            // expirationTime is read with readLong, so field 8 must carry a long
                            // payload; an int there would not be read as one.
                            expirationTime = ParcelReader.readLong(parcel, header);
                            break;
                        case 9:
                            obfuscatedIdentifier = ParcelReader.readString(parcel, header);
                            break;
                        case 10:
                            // Granted scopes arrive as a typed list decoded with Scope.CREATOR;
                            // case 3 decodes the same Scope class from its own fields 1 and 2. The
                            // list stays null when field 10 is absent.
                            grantedScopes = ParcelReader.readTypedList(parcel, header, Scope.CREATOR);
                            break;
                        case 11:
                            givenName = ParcelReader.readString(parcel, header);
                            break;
                        case 12:
                            familyName = ParcelReader.readString(parcel, header);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                // Constructor arguments follow the field ids 1 to 12 in turn, so argument order
                // and wire order agree here.
                GoogleSignInAccount googleSignInAccount = new GoogleSignInAccount(versionCode, id, idToken, email, displayName, photoUrl, serverAuthCode, expirationTime, obfuscatedIdentifier, grantedScopes, givenName, familyName);
                return googleSignInAccount;
            }
            // Scope has an int version code in field 1 and the scope string in field 2.
            case 3: {
                int end = ParcelReader.readObjectHeader(parcel);
                int versionCode = 0;
                String scopeUri = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            ParcelReader.skipUnknownField(parcel, header);
                        } else {
                            scopeUri = ParcelReader.readString(parcel, header);
                        }
                    } else {
                        versionCode = ParcelReader.readInt(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new Scope(versionCode, scopeUri);
            }
            // Status keeps its version code in field 1000, apart from the low ids 1 to 4 that hold
            // the status code, message, PendingIntent and ResolutionInfo.
            case 4: {
                int end = ParcelReader.readObjectHeader(parcel);
                int versionCode = 0;
                int statusCode = 0;
                String statusMessage = null;
                PendingIntent pendingIntent = null;
                ResolutionInfo resolutionInfo = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            if (fieldId != 3) {
                                if (fieldId != 4) {
                                    // Id 1000 is reachable because the char cast keeps ids up to
                                    // 65535.
                                    if (fieldId != 1000) {
                                        ParcelReader.skipUnknownField(parcel, header);
                                    } else {
                                        versionCode = ParcelReader.readInt(parcel, header);
                                    }
                                } else {
                                    // Field 4 is a nested ResolutionInfo decoded by
                                    // ResolutionInfo.CREATOR; case 14 decodes the same class.
                                    resolutionInfo = (ResolutionInfo) ParcelReader.readParcelable(parcel, header, ResolutionInfo.CREATOR);
                                }
                            } else {
                                // The PendingIntent in field 3 is decoded with the platform's
                                // PendingIntent.CREATOR.
                                pendingIntent = (PendingIntent) ParcelReader.readParcelable(parcel, header, PendingIntent.CREATOR);
                            }
                        } else {
                            statusMessage = ParcelReader.readString(parcel, header);
                        }
                    } else {
                        statusCode = ParcelReader.readInt(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                // The version code comes first even though it is the highest id. An empty record
                // yields Status(0, 0, null, null, null).
                Status status = new Status(versionCode, statusCode, statusMessage, pendingIntent, resolutionInfo);
                return status;
            }
            // ErrorDetail has an int code in field 1 and a message string in field 2.
            case 5: {
                int end = ParcelReader.readObjectHeader(parcel);
                int code = 0;
                String message = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            ParcelReader.skipUnknownField(parcel, header);
                        } else {
                            message = ParcelReader.readString(parcel, header);
                        }
                    } else {
                        code = ParcelReader.readInt(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new ErrorDetail(code, message);
            }
            // ScopeRequest holds a version and a list whose elements are decoded by
            // LocationConfig.CREATOR; case 7 decodes the same class.
            case 6: {
                int end = ParcelReader.readObjectHeader(parcel);
                int version = 0;
                ArrayList configs = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            ParcelReader.skipUnknownField(parcel, header);
                        } else {
                            // The list stays null when field 2 is absent; it is not replaced by an
                            // empty list.
                            configs = ParcelReader.readTypedList(parcel, header, LocationConfig.CREATOR);
                        }
                    } else {
                        version = ParcelReader.readInt(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new ScopeRequest(version, configs);
            }
            // LocationConfig differs from the other records in one default: latency starts at -1,
            // so an absent field 9 yields -1 while every other absent int yields 0.
            case 7: {
                int end = ParcelReader.readObjectHeader(parcel);
                int key = 0;
                long startTime = 0;
                long endTime = 0;
                String moduleId = null;
                String entryPoint = null;
                int resultCode = 0;
                int connectionCode = 0;
                int serviceId = 0;
                int latency = -1;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            key = ParcelReader.readInt(parcel, header);
                            break;
                        case 2:
                            resultCode = ParcelReader.readInt(parcel, header);
                            break;
                        case 3:
                            connectionCode = ParcelReader.readInt(parcel, header);
                            break;
                        case 4:
                            startTime = ParcelReader.readLong(parcel, header);
                            break;
                        case 5:
                            endTime = ParcelReader.readLong(parcel, header);
                            break;
                        case 6:
                            moduleId = ParcelReader.readString(parcel, header);
                            break;
                        case 7:
                            entryPoint = ParcelReader.readString(parcel, header);
                            break;
                        case 8:
                            serviceId = ParcelReader.readInt(parcel, header);
                            break;
                        case 9:
                            latency = ParcelReader.readInt(parcel, header);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                // Arguments follow wire order. Ids 1 to 9 map in turn to key, resultCode,
                // connectionCode, startTime, endTime, moduleId, entryPoint, serviceId and latency.
                LocationConfig locationConfig = new LocationConfig(key, resultCode, connectionCode, startTime, endTime, moduleId, entryPoint, serviceId, latency);
                return locationConfig;
            }
            // AccountBundle carries a version, an Account, an int session id and an optional
            // GoogleSignInAccount.
            case 8: {
                int end = ParcelReader.readObjectHeader(parcel);
                int version = 0;
                int sessionId = 0;
                Account account = null;
                GoogleSignInAccount signInAccount = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            if (fieldId != 3) {
                                if (fieldId != 4) {
                                    ParcelReader.skipUnknownField(parcel, header);
                                } else {
                                    // Field 4 is decoded with GoogleSignInAccount.CREATOR, the
                                    // class case 2 builds.
                                    signInAccount = (GoogleSignInAccount) ParcelReader.readParcelable(parcel, header, GoogleSignInAccount.CREATOR);
                                }
                            } else {
                                sessionId = ParcelReader.readInt(parcel, header);
                            }
                        } else {
                            // The Account in field 2 is decoded with the platform's
                            // Account.CREATOR.
                            account = (Account) ParcelReader.readParcelable(parcel, header, Account.CREATOR);
                        }
                    } else {
                        version = ParcelReader.readInt(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                // Arguments are in wire order 1 to 4: version, account, sessionId, signInAccount.
                return new AccountBundle(version, account, sessionId, signInAccount);
            }
            // ServiceBinding carries a version, a binder, a ResolutionInfo and two booleans. Both
            // booleans default to false when absent.
            case 9: {
                int end = ParcelReader.readObjectHeader(parcel);
                int version = 0;
                boolean saveDefaultAccount = false;
                boolean fromCrossClientAuth = false;
                IBinder binder = null;
                ResolutionInfo resolutionInfo = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            if (fieldId != 3) {
                                if (fieldId != 4) {
                                    if (fieldId != 5) {
                                        ParcelReader.skipUnknownField(parcel, header);
                                    } else {
                                        fromCrossClientAuth = ParcelReader.readBoolean(parcel, header);
                                    }
                                } else {
                                    saveDefaultAccount = ParcelReader.readBoolean(parcel, header);
                                }
                            } else {
                                resolutionInfo = (ResolutionInfo) ParcelReader.readParcelable(parcel, header, ResolutionInfo.CREATOR);
                            }
                        } else {
                            // Field 2 is read as a live binder object with readIBinder, not as a
                            // parcelable.
                            binder = ParcelReader.readIBinder(parcel, header);
                        }
                    } else {
                        version = ParcelReader.readInt(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                // Arguments follow wire order 1 to 5: version, binder, resolutionInfo,
                // saveDefaultAccount, fromCrossClientAuth.
                ServiceBinding serviceBinding = new ServiceBinding(version, binder, resolutionInfo, saveDefaultAccount, fromCrossClientAuth);
                return serviceBinding;
            }
            // ConnectionFlags has a version, two telemetry booleans in fields 2 and 3, and two
            // ints in fields 4 and 5.
            case 10: {
                int end = ParcelReader.readObjectHeader(parcel);
                int version = 0;
                int batchPeriod = 0;
                int maxInvocations = 0;
                boolean invocationTelemetryEnabled = false;
                boolean timingTelemetryEnabled = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            if (fieldId != 3) {
                                if (fieldId != 4) {
                                    if (fieldId != 5) {
                                        ParcelReader.skipUnknownField(parcel, header);
                                    } else {
                                        maxInvocations = ParcelReader.readInt(parcel, header);
                                    }
                                } else {
                                    batchPeriod = ParcelReader.readInt(parcel, header);
                                }
                            } else {
                                timingTelemetryEnabled = ParcelReader.readBoolean(parcel, header);
                            }
                        } else {
                            invocationTelemetryEnabled = ParcelReader.readBoolean(parcel, header);
                        }
                    } else {
                        version = ParcelReader.readInt(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                // Constructor order differs from wire order: the ints from fields 4 and 5 come
                // before the booleans from fields 2 and 3. A parcel with field 2 set to true and
                // field 4 set to 30 yields ConnectionFlags(0, 30, 0, true, false).
                ConnectionFlags connectionFlags = new ConnectionFlags(version, batchPeriod, maxInvocations, invocationTelemetryEnabled, timingTelemetryEnabled);
                return connectionFlags;
            }
            // ResponseBundle holds extras in field 1, a FeatureInfo array in field 2, a status
            // code in field 3 and a nested ServiceRequest in field 4.
            case 11: {
                int end = ParcelReader.readObjectHeader(parcel);
                int statusCode = 0;
                FeatureInfo[] features = null;
                Bundle extras = null;
                ServiceRequest serviceRequest = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            if (fieldId != 3) {
                                if (fieldId != 4) {
                                    ParcelReader.skipUnknownField(parcel, header);
                                } else {
                                    // Field 4 is decoded with ServiceRequest.CREATOR; case 12
                                    // decodes the same class.
                                    serviceRequest = (ServiceRequest) ParcelReader.readParcelable(parcel, header, ServiceRequest.CREATOR);
                                }
                            } else {
                                statusCode = ParcelReader.readInt(parcel, header);
                            }
                        } else {
                            // readTypedArray returns an untyped array, which is cast to
                            // FeatureInfo[]; case 15 decodes the element class.
                            features = (FeatureInfo[]) ParcelReader.readTypedArray(parcel, header, FeatureInfo.CREATOR);
                        }
                    } else {
                        extras = ParcelReader.readBundle(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                // The object is built with the no-argument constructor and its four fields are set
                // directly. Any values that constructor sets are replaced, including null for
                // absent fields 1, 2 and 4 and 0 for field 3.
                ResponseBundle responseBundle = new ResponseBundle();
                responseBundle.extras = extras;
                responseBundle.features = features;
                responseBundle.statusCode = statusCode;
                responseBundle.request = serviceRequest;
                return responseBundle;
            }
            // ServiceRequest has a nested ConnectionFlags, two booleans, two int arrays and an
            // int. The arrays are read by hand rather than through a ParcelReader helper.
            case 12: {
                int end = ParcelReader.readObjectHeader(parcel);
                int maxLogged = 0;
                int[] allowedKeys = null;
                ConnectionFlags connectionFlags = null;
                int[] disallowedKeys = null;
                boolean invocationTelemetryEnabled = false;
                boolean timingTelemetryEnabled = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            // Field 1 is decoded with ConnectionFlags.CREATOR, the class case 10
                            // builds.
                            connectionFlags = (ConnectionFlags) ParcelReader.readParcelable(parcel, header, ConnectionFlags.CREATOR);
                            break;
                        case 2:
                            invocationTelemetryEnabled = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 3:
                            timingTelemetryEnabled = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 4: {
                            // readSize returns the byte length of field 4's payload. The position
                            // right after it is saved as the payload start, so the read can be
                            // finished at exactly start plus size.
                            int size = ParcelReader.readSize(parcel, header);
                            int dataPosition = parcel.dataPosition();
                            // A size of 0 means no array was written. In that case allowedKeys
                            // stays null and nothing more is read.
                            if (size != 0) {
                                allowedKeys = parcel.createIntArray();
                                // Jumping to start plus size, rather than relying on where
                                // createIntArray stopped, keeps the next header in line. For a
                                // size of 12 saved at position 40, the next header is read at 52.
                                parcel.setDataPosition(dataPosition + size);
                                break;
                            } else {
                                allowedKeys = null;
                                break;
                            }
                        }
                        case 5:
                            maxLogged = ParcelReader.readInt(parcel, header);
                            break;
                        case 6: {
                            // Field 6 uses the same size-then-jump read as field 4, this time
                            // filling disallowedKeys.
                            int size = ParcelReader.readSize(parcel, header);
                            int dataPosition = parcel.dataPosition();
                            if (size != 0) {
                                disallowedKeys = parcel.createIntArray();
                                parcel.setDataPosition(dataPosition + size);
                                break;
                            } else {
                                disallowedKeys = null;
                                break;
                            }
                        }
                        default:
                            ParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                // Arguments follow ids 1 to 6 in order: connectionFlags, the two booleans,
                // allowedKeys, maxLogged, disallowedKeys.
                ServiceRequest serviceRequest = new ServiceRequest(connectionFlags, invocationTelemetryEnabled, timingTelemetryEnabled, allowedKeys, maxLogged, disallowedKeys);
                return serviceRequest;
            }
            // ClientSettings uses the layout that writeToParcel produces: ids 1 to 8 and 10 to 15,
            // with no 9.
            case 13: {
                int end = ParcelReader.readObjectHeader(parcel);
                int version = 0;
                int serviceId = 0;
                int clientVersion = 0;
                // When array fields are absent they fall back to ClientSettings.DEFAULT_SCOPES and
                // DEFAULT_FEATURES rather than null. Absent extras fall back to a fresh empty
                // Bundle.
                Scope[] scopes = ClientSettings.DEFAULT_SCOPES;
                Bundle extras = new Bundle();
                FeatureInfo[] defaultFeatures = ClientSettings.DEFAULT_FEATURES;
                // apiFeatures takes DEFAULT_FEATURES here, before the loop runs. A field 10 read
                // below changes defaultFeatures only, and apiFeatures stays at DEFAULT_FEATURES
                // unless field 11 is present.
                FeatureInfo[] apiFeatures = defaultFeatures;
                String packageName = null;
                IBinder accountBinder = null;
                Account account = null;
                String attributionTag = null;
                boolean telemetryRequested = false;
                int gcoreServiceId = 0;
                boolean attributionRequested = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            version = ParcelReader.readInt(parcel, header);
                            break;
                        case 2:
                            serviceId = ParcelReader.readInt(parcel, header);
                            break;
                        case 3:
                            clientVersion = ParcelReader.readInt(parcel, header);
                            break;
                        case 4:
                            packageName = ParcelReader.readString(parcel, header);
                            break;
                        case 5:
                            accountBinder = ParcelReader.readIBinder(parcel, header);
                            break;
                        case 6:
                            scopes = (Scope[]) ParcelReader.readTypedArray(parcel, header, Scope.CREATOR);
                            break;
                        case 7:
                            extras = ParcelReader.readBundle(parcel, header);
                            break;
                        case 8:
                            account = (Account) ParcelReader.readParcelable(parcel, header, Account.CREATOR);
                            break;
                        // There is no case 9, so an id 9 header falls to the default skip. This
                        // matches writeToParcel, which writes no field 9.
                        case 10:
                            defaultFeatures = (FeatureInfo[]) ParcelReader.readTypedArray(parcel, header, FeatureInfo.CREATOR);
                            break;
                        case 11:
                            apiFeatures = (FeatureInfo[]) ParcelReader.readTypedArray(parcel, header, FeatureInfo.CREATOR);
                            break;
                        case 12:
                            // Fields 12 and 14 are the booleans writeToParcel stores as 1 or 0
                            // ints.
                            telemetryRequested = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 13:
                            gcoreServiceId = ParcelReader.readInt(parcel, header);
                            break;
                        case 14:
                            attributionRequested = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 15:
                            attributionTag = ParcelReader.readString(parcel, header);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                // Arguments follow wire order, with defaultFeatures and apiFeatures taken from ids
                // 10 and 11.
                ClientSettings clientSettings = new ClientSettings(version, serviceId, clientVersion, packageName, accountBinder, scopes, extras, account, defaultFeatures, apiFeatures, telemetryRequested, gcoreServiceId, attributionRequested, attributionTag);
                return clientSettings;
            }
            // ResolutionInfo carries a version, an error code, a PendingIntent resolution and a
            // message.
            case 14: {
                int end = ParcelReader.readObjectHeader(parcel);
                int version = 0;
                int errorCode = 0;
                String message = null;
                PendingIntent resolution = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            if (fieldId != 3) {
                                if (fieldId != 4) {
                                    ParcelReader.skipUnknownField(parcel, header);
                                } else {
                                    message = ParcelReader.readString(parcel, header);
                                }
                            } else {
                                resolution = (PendingIntent) ParcelReader.readParcelable(parcel, header, PendingIntent.CREATOR);
                            }
                        } else {
                            errorCode = ParcelReader.readInt(parcel, header);
                        }
                    } else {
                        version = ParcelReader.readInt(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                // Arguments follow wire order 1 to 4: version, errorCode, resolution, message.
                ResolutionInfo resolutionInfo = new ResolutionInfo(version, errorCode, resolution, message);
                return resolutionInfo;
            }
            // FeatureInfo has a name in field 1, an int in field 2 and a long in field 3. The long
            // defaults to -1 rather than 0.
            case 15: {
                int end = ParcelReader.readObjectHeader(parcel);
                int oldVersion = 0;
                String name = null;
                long version = -1;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            if (fieldId != 3) {
                                ParcelReader.skipUnknownField(parcel, header);
                            } else {
                                version = ParcelReader.readLong(parcel, header);
                            }
                        } else {
                            oldVersion = ParcelReader.readInt(parcel, header);
                        }
                    } else {
                        name = ParcelReader.readString(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                // Constructor order differs from wire order: field 2 (oldVersion) and field 3
                // (version) come before field 1 (name). A parcel with only field 1 yields
                // FeatureInfo(0, -1, name).
                FeatureInfo featureInfo = new FeatureInfo(oldVersion, version, name);
                return featureInfo;
            }
            // AuthOptions has a package name, a context binder and four booleans, all false when
            // absent.
            case 16: {
                int end = ParcelReader.readObjectHeader(parcel);
                IBinder contextBinder = null;
                boolean allowTestKeys = false;
                boolean ignoreTestKeyOverride = false;
                boolean chimeraPackage = false;
                boolean includeHostingPackage = false;
                String packageName = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            packageName = ParcelReader.readString(parcel, header);
                            break;
                        case 2:
                            allowTestKeys = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 3:
                            ignoreTestKeyOverride = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 4:
                            contextBinder = ParcelReader.readIBinder(parcel, header);
                            break;
                        case 5:
                            chimeraPackage = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 6:
                            includeHostingPackage = ParcelReader.readBoolean(parcel, header);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                // Arguments follow ids 1 to 6 in order: packageName, allowTestKeys,
                // ignoreTestKeyOverride, contextBinder, chimeraPackage, includeHostingPackage.
                AuthOptions authOptions = new AuthOptions(packageName, allowTestKeys, ignoreTestKeyOverride, contextBinder, chimeraPackage, includeHostingPackage);
                return authOptions;
            }
            // RetryPolicy has a boolean in field 1, a message in field 2 and two ints in fields 3
            // and 4.
            case 17: {
                int end = ParcelReader.readObjectHeader(parcel);
                boolean result = false;
                int statusValue = 0;
                int firstPartyStatusValue = 0;
                String errorMessage = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            if (fieldId != 3) {
                                if (fieldId != 4) {
                                    ParcelReader.skipUnknownField(parcel, header);
                                } else {
                                    firstPartyStatusValue = ParcelReader.readInt(parcel, header);
                                }
                            } else {
                                statusValue = ParcelReader.readInt(parcel, header);
                            }
                        } else {
                            errorMessage = ParcelReader.readString(parcel, header);
                        }
                    } else {
                        result = ParcelReader.readBoolean(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                // The constructor takes fields 3, 4, 2 and 1 in that order. With only field 1 set
                // to true, the result is RetryPolicy(0, 0, null, true).
                RetryPolicy retryPolicy = new RetryPolicy(statusValue, firstPartyStatusValue, errorMessage, result);
                return retryPolicy;
            }
            // CallbackOptions has a calling package, a binder and two booleans.
            case 18: {
                int end = ParcelReader.readObjectHeader(parcel);
                boolean allowTestKeys = false;
                boolean ignoreTestKeyOverride = false;
                IBinder certificateBinder = null;
                String callingPackage = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            if (fieldId != 3) {
                                if (fieldId != 4) {
                                    ParcelReader.skipUnknownField(parcel, header);
                                } else {
                                    ignoreTestKeyOverride = ParcelReader.readBoolean(parcel, header);
                                }
                            } else {
                                allowTestKeys = ParcelReader.readBoolean(parcel, header);
                            }
                        } else {
                            certificateBinder = ParcelReader.readIBinder(parcel, header);
                        }
                    } else {
                        callingPackage = ParcelReader.readString(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                // Arguments follow wire order: callingPackage, certificateBinder, allowTestKeys
                // and ignoreTestKeyOverride from ids 1 to 4.
                CallbackOptions callbackOptions = new CallbackOptions(callingPackage, certificateBinder, allowTestKeys, ignoreTestKeyOverride);
                return callbackOptions;
            }
            // PendingServiceData has an operation int, two binders, a PendingIntent and two
            // strings. operation defaults to 0.
            case 19: {
                int end = ParcelReader.readObjectHeader(parcel);
                int operation = 0;
                IBinder listenerBinder = null;
                IBinder callbackBinder = null;
                PendingIntent pendingIntent = null;
                String tag = null;
                String listenerId = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            operation = ParcelReader.readInt(parcel, header);
                            break;
                        case 2:
                            listenerBinder = ParcelReader.readIBinder(parcel, header);
                            break;
                        case 3:
                            callbackBinder = ParcelReader.readIBinder(parcel, header);
                            break;
                        case 4:
                            pendingIntent = (PendingIntent) ParcelReader.readParcelable(parcel, header, PendingIntent.CREATOR);
                            break;
                        case 5:
                            tag = ParcelReader.readString(parcel, header);
                            break;
                        case 6:
                            listenerId = ParcelReader.readString(parcel, header);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                // Arguments follow ids 1 to 6 in order.
                PendingServiceData pendingServiceData = new PendingServiceData(operation, listenerBinder, callbackBinder, pendingIntent, tag, listenerId);
                return pendingServiceData;
            }
            // LocationRequestInternal wraps a LocationRequest together with a client list, four
            // booleans, two strings and a long wait time.
            case 20: {
                int end = ParcelReader.readObjectHeader(parcel);
                LocationRequest locationRequest = null;
                ArrayList clientList = null;
                String tag = null;
                String moduleId = null;
                boolean hideFromAppOps = false;
                boolean forceCoarseLocation = false;
                boolean exemptFromThrottle = false;
                boolean bypassSettings = false;
                // maxWaitTime defaults to Long.MAX_VALUE, so an absent field 14 does not read as
                // zero.
                long maxWaitTime = Long.MAX_VALUE;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    // Ids 1, 5 and 14 are tested before the inner switch. Every other id reaches
                    // the switch and is skipped unless it is 8 to 13, so ids 2, 3, 4, 6 and 7 are
                    // skipped.
                    if (fieldId != 1) {
                        if (fieldId == 5) {
                            // Field 5 is a list decoded with ErrorDetail.CREATOR, the class case 5
                            // builds.
                            clientList = ParcelReader.readTypedList(parcel, header, ErrorDetail.CREATOR);
                        } else if (fieldId == 14) {
                            maxWaitTime = ParcelReader.readLong(parcel, header);
                        } else {
                            switch (fieldId) {
                                case 8:
                                    hideFromAppOps = ParcelReader.readBoolean(parcel, header);
                                    break;
                                case 9:
                                    forceCoarseLocation = ParcelReader.readBoolean(parcel, header);
                                    break;
                                case 10:
                                    tag = ParcelReader.readString(parcel, header);
                                    break;
                                case 11:
                                    exemptFromThrottle = ParcelReader.readBoolean(parcel, header);
                                    break;
                                case 12:
                                    bypassSettings = ParcelReader.readBoolean(parcel, header);
                                    break;
                                case 13:
                                    moduleId = ParcelReader.readString(parcel, header);
                                    break;
                                default:
                                    ParcelReader.skipUnknownField(parcel, header);
                                    break;
                            }
                        }
                    } else {
                        // Field 1 is decoded with LocationRequest.CREATOR, the class case 28
                        // builds.
                        locationRequest = (LocationRequest) ParcelReader.readParcelable(parcel, header, LocationRequest.CREATOR);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                // Arguments: locationRequest (1), clientList (5), hideFromAppOps (8),
                // forceCoarseLocation (9), tag (10), exemptFromThrottle (11), bypassSettings (12),
                // moduleId (13), maxWaitTime (14).
                LocationRequestInternal locationRequestInternal = new LocationRequestInternal(locationRequest, clientList, hideFromAppOps, forceCoarseLocation, tag, exemptFromThrottle, bypassSettings, moduleId, maxWaitTime);
                return locationRequestInternal;
            }
            // LocationUpdateData pairs an operation with a LocationRequestInternal, a
            // PendingIntent, three binders and a listener id.
            case 21: {
                int end = ParcelReader.readObjectHeader(parcel);
                // operation defaults to 1 here, unlike the 0 default in case 19.
                int operation = 1;
                LocationRequestInternal internalRequest = null;
                PendingIntent pendingIntent = null;
                IBinder listenerBinder = null;
                IBinder callbackBinder = null;
                IBinder fusedCallbackBinder = null;
                String listenerId = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            operation = ParcelReader.readInt(parcel, header);
                            break;
                        case 2:
                            // Field 2 is decoded with LocationRequestInternal.CREATOR; case 20
                            // decodes the same class.
                            internalRequest = (LocationRequestInternal) ParcelReader.readParcelable(parcel, header, LocationRequestInternal.CREATOR);
                            break;
                        case 3:
                            listenerBinder = ParcelReader.readIBinder(parcel, header);
                            break;
                        case 4:
                            pendingIntent = (PendingIntent) ParcelReader.readParcelable(parcel, header, PendingIntent.CREATOR);
                            break;
                        case 5:
                            callbackBinder = ParcelReader.readIBinder(parcel, header);
                            break;
                        case 6:
                            fusedCallbackBinder = ParcelReader.readIBinder(parcel, header);
                            break;
                        // There is no case 7, so id 7 is skipped and the listener id comes from
                        // field 8.
                        case 8:
                            listenerId = ParcelReader.readString(parcel, header);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                // Constructor order differs from wire order: callbackBinder (field 5) comes before
                // pendingIntent (field 4). The other arguments follow ids 1, 2, 3, 6 and 8.
                LocationUpdateData locationUpdateData = new LocationUpdateData(operation, internalRequest, listenerBinder, callbackBinder, pendingIntent, fusedCallbackBinder, listenerId);
                return locationUpdateData;
            }
            // ClientInfo carries uid, pid, package, attribution tag, SDK version, listener id, a
            // FeatureInfo list and an optional nested ClientInfo.
            case 22: {
                int end = ParcelReader.readObjectHeader(parcel);
                PermissionLevel defaultLevel = LocationDefaults.DEFAULT;
                int uid = 0;
                // features starts as LocationLimits.DEFAULT_FEATURES and is replaced only when
                // field 8 is present.
                List features = LocationLimits.DEFAULT_FEATURES;
                int pid = 0;
                int clientSdkVersion = 0;
                String packageName = null;
                String attributionTag = null;
                String listenerId = null;
                ClientInfo impersonator = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            uid = ParcelReader.readInt(parcel, header);
                            break;
                        case 2:
                            pid = ParcelReader.readInt(parcel, header);
                            break;
                        case 3:
                            packageName = ParcelReader.readString(parcel, header);
                            break;
                        case 4:
                            attributionTag = ParcelReader.readString(parcel, header);
                            break;
                        case 5:
                            clientSdkVersion = ParcelReader.readInt(parcel, header);
                            break;
                        case 6:
                            listenerId = ParcelReader.readString(parcel, header);
                            break;
                        case 7:
                            // Field 7 is itself decoded with ClientInfo.CREATOR, so a record of
                            // this class can hold another one inside it.
                            impersonator = (ClientInfo) ParcelReader.readParcelable(parcel, header, ClientInfo.CREATOR);
                            break;
                        case 8:
                            // The list elements are decoded with FeatureInfo.CREATOR, the class
                            // case 15 builds.
                            features = ParcelReader.readTypedList(parcel, header, FeatureInfo.CREATOR);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                // Arguments: uid, pid, packageName, attributionTag (1 to 4), then listenerId (6)
                // before clientSdkVersion (5), then features (8) and impersonator (7).
                ClientInfo clientInfo = new ClientInfo(uid, pid, packageName, attributionTag, listenerId, clientSdkVersion, features, impersonator);
                return clientInfo;
            }
            // LocationSettingsResult wraps a single Status in field 1. Any other id is skipped.
            case 23: {
                int end = ParcelReader.readObjectHeader(parcel);
                Status status = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        ParcelReader.skipUnknownField(parcel, header);
                    } else {
                        // The nested Status is decoded with Status.CREATOR, the class case 4
                        // builds. It stays null when field 1 is absent.
                        status = (Status) ParcelReader.readParcelable(parcel, header, Status.CREATOR);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                LocationSettingsResult locationSettingsResult = new LocationSettingsResult(status);
                return locationSettingsResult;
            }
            // ActivityUpdateRequest defaults both status ints to 1 and both times to -1, so an
            // empty record yields (1, 1, -1, -1).
            case 24: {
                int end = ParcelReader.readObjectHeader(parcel);
                int wifiStatus = 1;
                int cellStatus = 1;
                long elapsedRealtime = -1;
                long elapsedRealtimeNanos = -1;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            if (fieldId != 3) {
                                if (fieldId != 4) {
                                    ParcelReader.skipUnknownField(parcel, header);
                                } else {
                                    elapsedRealtimeNanos = ParcelReader.readLong(parcel, header);
                                }
                            } else {
                                elapsedRealtime = ParcelReader.readLong(parcel, header);
                            }
                        } else {
                            wifiStatus = ParcelReader.readInt(parcel, header);
                        }
                    } else {
                        cellStatus = ParcelReader.readInt(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                // Field 1 is cellStatus and field 2 is wifiStatus. The constructor takes them in
                // that order, then the two long times from fields 3 and 4.
                ActivityUpdateRequest activityUpdateRequest = new ActivityUpdateRequest(cellStatus, wifiStatus, elapsedRealtime, elapsedRealtimeNanos);
                return activityUpdateRequest;
            }
            // CurrentLocationRequest defaults priority to 102 and both maxUpdateAge and duration
            // to Long.MAX_VALUE. The other scalars default to 0 or false.
            case 25: {
                int end = ParcelReader.readObjectHeader(parcel);
                String moduleId = null;
                int granularity = 0;
                int priority = 102;
                int throttleBehavior = 0;
                long maxUpdateAge = Long.MAX_VALUE;
                boolean bypass = false;
                long duration = Long.MAX_VALUE;
                // workSource starts as a new empty WorkSource rather than null. Field 6 replaces
                // it when present.
                WorkSource workSource = new WorkSource();
                ClientInfo impersonation = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            maxUpdateAge = ParcelReader.readLong(parcel, header);
                            break;
                        case 2:
                            granularity = ParcelReader.readInt(parcel, header);
                            break;
                        case 3:
                            priority = ParcelReader.readInt(parcel, header);
                            break;
                        case 4:
                            duration = ParcelReader.readLong(parcel, header);
                            break;
                        case 5:
                            bypass = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 6:
                            workSource = (WorkSource) ParcelReader.readParcelable(parcel, header, WorkSource.CREATOR);
                            break;
                        case 7:
                            throttleBehavior = ParcelReader.readInt(parcel, header);
                            break;
                        case 8:
                            moduleId = ParcelReader.readString(parcel, header);
                            break;
                        case 9:
                            // Field 9 is decoded with ClientInfo.CREATOR, the class case 22
                            // builds.
                            impersonation = (ClientInfo) ParcelReader.readParcelable(parcel, header, ClientInfo.CREATOR);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                // Arguments: maxUpdateAge (1), granularity (2), priority (3), duration (4), bypass
                // (5), throttleBehavior (7), moduleId (8), workSource (6), impersonation (9).
                CurrentLocationRequest currentLocationRequest = new CurrentLocationRequest(maxUpdateAge, granularity, priority, duration, bypass, throttleBehavior, moduleId, workSource, impersonation);
                return currentLocationRequest;
            }
            // LastLocationRequest is a smaller form of case 25's layout, with maxUpdateAge,
            // granularity, bypass, moduleId and a nested ClientInfo in ids 1 to 5.
            case 26: {
                int end = ParcelReader.readObjectHeader(parcel);
                int granularity = 0;
                boolean bypass = false;
                long maxUpdateAge = Long.MAX_VALUE;
                String moduleId = null;
                ClientInfo impersonation = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            if (fieldId != 3) {
                                if (fieldId != 4) {
                                    if (fieldId != 5) {
                                        ParcelReader.skipUnknownField(parcel, header);
                                    } else {
                                        impersonation = (ClientInfo) ParcelReader.readParcelable(parcel, header, ClientInfo.CREATOR);
                                    }
                                } else {
                                    moduleId = ParcelReader.readString(parcel, header);
                                }
                            } else {
                                bypass = ParcelReader.readBoolean(parcel, header);
                            }
                        } else {
                            granularity = ParcelReader.readInt(parcel, header);
                        }
                    } else {
                        maxUpdateAge = ParcelReader.readLong(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                // Arguments follow ids 1 to 5 in order. An empty record yields (Long.MAX_VALUE, 0,
                // false, null, null).
                LastLocationRequest lastLocationRequest = new LastLocationRequest(maxUpdateAge, granularity, bypass, moduleId, impersonation);
                return lastLocationRequest;
            }
            // LocationAvailability has cell and wifi status ints, a nanosecond time, a location
            // status defaulting to 1000, and an optional batch array.
            case 27: {
                int end = ParcelReader.readObjectHeader(parcel);
                long elapsedRealtimeNanos = 0;
                int locationStatus = 1000;
                int cellStatus = 1;
                int wifiStatus = 1;
                ActivityUpdateRequest[] batchedStatus = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            cellStatus = ParcelReader.readInt(parcel, header);
                            break;
                        case 2:
                            wifiStatus = ParcelReader.readInt(parcel, header);
                            break;
                        case 3:
                            elapsedRealtimeNanos = ParcelReader.readLong(parcel, header);
                            break;
                        case 4:
                            locationStatus = ParcelReader.readInt(parcel, header);
                            break;
                        case 5:
                            // Field 5 is decoded element by element with
                            // ActivityUpdateRequest.CREATOR, the class case 24 builds, and the
                            // result is cast to its array type.
                            batchedStatus = (ActivityUpdateRequest[]) ParcelReader.readTypedArray(parcel, header, ActivityUpdateRequest.CREATOR);
                            break;
                        case 6:
                            // Field 6 is read but not used.
                            ParcelReader.readBoolean(parcel, header);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                // The constructor takes locationStatus (field 4) first, then cellStatus (1),
                // wifiStatus (2), elapsedRealtimeNanos (3) and batchedStatus (5). An empty record
                // gives LocationAvailability(1000, 1, 1, 0, null).
                LocationAvailability locationAvailability = new LocationAvailability(locationStatus, cellStatus, wifiStatus, elapsedRealtimeNanos, batchedStatus);
                return locationAvailability;
            }
            // LocationRequest is the largest layout, with ids 1 to 3 and 5 to 17; id 4 has no
            // branch.
            case 28: {
                int end = ParcelReader.readObjectHeader(parcel);
                WorkSource workSource = new WorkSource();
                String moduleId = null;
                ClientInfo impersonation = null;
                int priority = 102;
                float minUpdateDistance = 0.0f;
                long maxUpdateAge = -1;
                long expirationTime = Long.MAX_VALUE;
                long duration = Long.MAX_VALUE;
                long maxUpdateDelay = 0;
                // Non-zero defaults are priority, interval, minUpdateInterval, maxUpdateAge at -1,
                // and the MAX_VALUE limits. Every other scalar starts at 0 or false, the string
                // and ClientInfo start at null, and workSource starts as an empty WorkSource.
                long interval = 3600000;
                long minUpdateInterval = 600000;
                int maxUpdates = Integer.MAX_VALUE;
                int granularity = 0;
                int throttleBehavior = 0;
                boolean waitForAccurateLocation = false;
                boolean bypass = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            priority = ParcelReader.readInt(parcel, header);
                            break;
                        case 2:
                            interval = ParcelReader.readLong(parcel, header);
                            break;
                        case 3:
                            minUpdateInterval = ParcelReader.readLong(parcel, header);
                            break;
                        // There is no case 4, so id 4 reaches the default branch and is skipped.
                        case 5:
                            expirationTime = ParcelReader.readLong(parcel, header);
                            break;
                        case 6:
                            maxUpdates = ParcelReader.readInt(parcel, header);
                            break;
                        case 7:
                            // minUpdateDistance is the only float in these layouts and is read
                            // with readFloat.
                            minUpdateDistance = ParcelReader.readFloat(parcel, header);
                            break;
                        case 8:
                            maxUpdateDelay = ParcelReader.readLong(parcel, header);
                            break;
                        case 9:
                            waitForAccurateLocation = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 10:
                            duration = ParcelReader.readLong(parcel, header);
                            break;
                        case 11:
                            maxUpdateAge = ParcelReader.readLong(parcel, header);
                            break;
                        case 12:
                            granularity = ParcelReader.readInt(parcel, header);
                            break;
                        case 13:
                            throttleBehavior = ParcelReader.readInt(parcel, header);
                            break;
                        case 14:
                            moduleId = ParcelReader.readString(parcel, header);
                            break;
                        case 15:
                            bypass = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 16:
                            workSource = (WorkSource) ParcelReader.readParcelable(parcel, header, WorkSource.CREATOR);
                            break;
                        case 17:
                            impersonation = (ClientInfo) ParcelReader.readParcelable(parcel, header, ClientInfo.CREATOR);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                // Arguments: priority (1), interval (2), minUpdateInterval (3), maxUpdateDelay
                // (8), expirationTime (5), duration (10), maxUpdates (6), minUpdateDistance (7),
                // waitForAccurateLocation (9), maxUpdateAge (11), granularity (12),
                // throttleBehavior (13), moduleId (14), bypass (15), workSource (16),
                // impersonation (17).
                LocationRequest locationRequest = new LocationRequest(priority, interval, minUpdateInterval, maxUpdateDelay, expirationTime, duration, maxUpdates, minUpdateDistance, waitForAccurateLocation, maxUpdateAge, granularity, throttleBehavior, moduleId, bypass, workSource, impersonation);
                return locationRequest;
            }
            // Any type outside 0 to 28 decodes LocationResult, whose only field, id 1, is a list
            // of Location.
            default: {
                int end = ParcelReader.readObjectHeader(parcel);
                // When field 1 is absent, the list passed to the constructor is LocationResult.u.
                List locations = LocationResult.u;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        ParcelReader.skipUnknownField(parcel, header);
                    } else {
                        // Elements are decoded with the platform's Location.CREATOR.
                        locations = ParcelReader.readTypedList(parcel, header, Location.CREATOR);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                // The list from field 1 replaces the default outright; it is not merged with it.
                LocationResult locationResult = new LocationResult(locations);
                return locationResult;
            }
        }
    }

    /**
     * Allocates an array of length i for the same class createFromParcel builds for this type, so
     * the two switches must stay in step. A code added to only one switch would decode one class
     * but allocate arrays of another. Elements of the new array start null.
     */
    @Override
    public final Object[] newArray(int i) {
        switch (this.type) {
            case 0:
                return new AccountName[i];
            case 1:
                return new DeviceEntry[i];
            case 2:
                return new GoogleSignInAccount[i];
            case 3:
                return new Scope[i];
            case 4:
                return new Status[i];
            case 5:
                return new ErrorDetail[i];
            case 6:
                return new ScopeRequest[i];
            case 7:
                return new LocationConfig[i];
            case 8:
                return new AccountBundle[i];
            case 9:
                return new ServiceBinding[i];
            case 10:
                return new ConnectionFlags[i];
            case 11:
                return new ResponseBundle[i];
            case 12:
                return new ServiceRequest[i];
            case 13:
                return new ClientSettings[i];
            case 14:
                return new ResolutionInfo[i];
            case 15:
                return new FeatureInfo[i];
            case 16:
                return new AuthOptions[i];
            case 17:
                return new RetryPolicy[i];
            case 18:
                return new CallbackOptions[i];
            case 19:
                return new PendingServiceData[i];
            case 20:
                return new LocationRequestInternal[i];
            case 21:
                return new LocationUpdateData[i];
            case 22:
                return new ClientInfo[i];
            case 23:
                return new LocationSettingsResult[i];
            case 24:
                return new ActivityUpdateRequest[i];
            case 25:
                return new CurrentLocationRequest[i];
            case 26:
                return new LastLocationRequest[i];
            case 27:
                return new LocationAvailability[i];
            case 28:
                return new LocationRequest[i];
            // Codes outside 0 to 28 get LocationResult arrays, matching the default decoding
            // branch.
            default:
                return new LocationResult[i];
        }
    }
}
