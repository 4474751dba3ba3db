/*
 * Declares the operations of a binder-based service broker. Every method returns void, and every
 * method except disconnect takes a GmsCallbacks first, so any outcome can come back only through
 * that callbacks object or as a RemoteException. Most methods then take an int version and a
 * package name, while getServiceRequest and validateAccount carry a request object instead.
 * Because the interface extends IInterface, implementations also expose asBinder.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.common.internal.GetServiceRequest;
import com.google.android.gms.common.internal.ValidateAccountRequest;

public interface GmsServiceBroker extends IInterface {

    /**
     * The smallest connect form, taking only callbacks and a version.
     */
    void connectService(GmsCallbacks callbacks, int version) throws RemoteException;
    
    void connectServiceByPackage(GmsCallbacks callbacks, int version, String packageName) throws RemoteException;

    void connectServiceWithAccount(GmsCallbacks callbacks, int version, String packageName, String accountName) throws RemoteException;

    /**
     * Parameter order here is account, scopes, then value. connectServiceWithScopes puts value
     * before scopes, so positional callers must match each signature exactly.
     */
    void connectServiceWithAuth(GmsCallbacks callbacks, int version, String packageName, String accountName, String[] scopes, String value, Bundle extras) throws RemoteException;

    /**
     * Same as connectServiceWithAuth, plus a binder and a second string placed before the extras.
     */
    void connectServiceWithAuthAndBinder(GmsCallbacks callbacks, int version, String packageName, String accountName, String[] scopes, String value, IBinder binder, String secondValue, Bundle extras) throws RemoteException;

    /**
     * Takes scopes and a value but no account name.
     */
    void connectServiceWithArrayScope(GmsCallbacks callbacks, int version, String packageName, String[] scopes, String value, Bundle extras) throws RemoteException;

    void connectServiceWithBinder(GmsCallbacks callbacks, int version, String packageName, IBinder binder, Bundle extras) throws RemoteException;
    
    void connectServiceWithExtras(GmsCallbacks callbacks, int version, String packageName, Bundle extras) throws RemoteException;
    
    /**
     * Differs from the next method only by lacking the extras Bundle.
     */
    void connectServiceWithScopeList(GmsCallbacks callbacks, int version, String packageName, String accountName, String[] scopes) throws RemoteException;

    void connectServiceWithScopeListAndExtras(GmsCallbacks callbacks, int version, String packageName, String accountName, String[] scopes, Bundle extras) throws RemoteException;

    void connectServiceWithScopes(GmsCallbacks callbacks, int version, String packageName, String accountName, String value, String[] scopes) throws RemoteException;

    /**
     * The only method that takes no GmsCallbacks.
     */
    void disconnect() throws RemoteException;
    
    /**
     * This method and validateAccount pass their arguments in one request object instead of a
     * version and package name.
     */
    void getServiceRequest(GmsCallbacks callbacks, GetServiceRequest request) throws RemoteException;
    
    void validateAccount(GmsCallbacks callbacks, ValidateAccountRequest request) throws RemoteException;
    
    /**
     * The twelve operations from here through verifyAccount each come as a three-argument form and
     * a form that adds a Bundle of extras.
     */
    void addAccount(GmsCallbacks callbacks, int version, String packageName) throws RemoteException;
    void addAccount(GmsCallbacks callbacks, int version, String packageName, Bundle extras) throws RemoteException;
    
    void removeAccount(GmsCallbacks callbacks, int version, String packageName) throws RemoteException;
    void removeAccount(GmsCallbacks callbacks, int version, String packageName, Bundle extras) throws RemoteException;
    
    void getAccountsByType(GmsCallbacks callbacks, int version, String packageName) throws RemoteException;
    void getAccountsByType(GmsCallbacks callbacks, int version, String packageName, Bundle extras) throws RemoteException;
    
    void startAuth(GmsCallbacks callbacks, int version, String packageName) throws RemoteException;
    void startAuth(GmsCallbacks callbacks, int version, String packageName, Bundle extras) throws RemoteException;
    
    void finishAuth(GmsCallbacks callbacks, int version, String packageName) throws RemoteException;
    void finishAuth(GmsCallbacks callbacks, int version, String packageName, Bundle extras) throws RemoteException;
    
    void checkPermission(GmsCallbacks callbacks, int version, String packageName) throws RemoteException;
    void checkPermission(GmsCallbacks callbacks, int version, String packageName, Bundle extras) throws RemoteException;
    
    void revokeAccess(GmsCallbacks callbacks, int version, String packageName) throws RemoteException;
    void revokeAccess(GmsCallbacks callbacks, int version, String packageName, Bundle extras) throws RemoteException;
    
    void requestAccess(GmsCallbacks callbacks, int version, String packageName) throws RemoteException;
    void requestAccess(GmsCallbacks callbacks, int version, String packageName, Bundle extras) throws RemoteException;
    
    void fetchProfile(GmsCallbacks callbacks, int version, String packageName) throws RemoteException;
    void fetchProfile(GmsCallbacks callbacks, int version, String packageName, Bundle extras) throws RemoteException;
    
    void syncAccount(GmsCallbacks callbacks, int version, String packageName) throws RemoteException;
    void syncAccount(GmsCallbacks callbacks, int version, String packageName, Bundle extras) throws RemoteException;
    
    void unlinkAccount(GmsCallbacks callbacks, int version, String packageName) throws RemoteException;
    void unlinkAccount(GmsCallbacks callbacks, int version, String packageName, Bundle extras) throws RemoteException;
    
    void verifyAccount(GmsCallbacks callbacks, int version, String packageName) throws RemoteException;
    void verifyAccount(GmsCallbacks callbacks, int version, String packageName, Bundle extras) throws RemoteException;
    
    /**
     * These last seven operations have only the four-argument form with extras.
     */
    void queryStatus(GmsCallbacks callbacks, int version, String packageName, Bundle extras) throws RemoteException;
    void updateStatus(GmsCallbacks callbacks, int version, String packageName, Bundle extras) throws RemoteException;
    
    void registerListener(GmsCallbacks callbacks, int version, String packageName, Bundle extras) throws RemoteException;
    void unregisterListener(GmsCallbacks callbacks, int version, String packageName, Bundle extras) throws RemoteException;
    void notifyChange(GmsCallbacks callbacks, int version, String packageName, Bundle extras) throws RemoteException;
    
    void reportEvent(GmsCallbacks callbacks, int version, String packageName, Bundle extras) throws RemoteException;
    void logEvent(GmsCallbacks callbacks, int version, String packageName, Bundle extras) throws RemoteException;
}
