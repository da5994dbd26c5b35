/*
 * Routes database access through one shared object: each data method takes a readable or writable
 * handle from the single DatabaseHelper and passes it to a static DAO (UserDao, BannerDao,
 * BookingDao, OperationDao, ReceiptDao, RvsSettingDao, FleetDao or ConfigParameterDao), which runs
 * the query. getInstance creates the object on first use and keeps it in a static field, so every
 * caller shares one helper. Apart from getBook, which takes a private lock, the methods add no
 * locking of their own. They return DAO results, nulls included, unchanged.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DatabaseManager {

    /**
     * The shared instance. The constructor assigns it, so getInstance only has to construct once.
     */
    private static DatabaseManager instance;

    /**
     * Only getBook synchronizes on this monitor. Concurrent getBook calls are ordered among
     * themselves, but not against any other read or write here.
     */
    private final Object lock = new Object();

    private final DatabaseHelper dbHelper;

    private DatabaseManager(Context context) {
        dbHelper = new DatabaseHelper(context);
        // Requests a writable handle once during construction, so the database is opened before
        // any DAO call runs.
        dbHelper.getWritableDatabase();
        // Publishes this object as the shared instance; without this assignment every getInstance
        // call would build a new helper.
        instance = this;
    }

    /**
     * Synchronized on the class so two threads cannot each construct an instance. Only the context
     * from the first call ever reaches the helper; later calls ignore their argument and return
     * the stored object.
     */
    synchronized public static DatabaseManager getInstance(Context context) {
        return (instance == null) ? new DatabaseManager(context) : instance;
    }

    /**
     * Closes the helper before asking it to reset. The same helper and the same shared instance
     * stay in use afterwards, so later calls still go through this object.
     */
    public void reset(Context context) {
        dbHelper.close();
        dbHelper.reset(context);
    }

    //------------------USER DAO------------------------//
    public UserInfo getUserInfo() {
        // Null when the User table has no row; otherwise the first row, with the password already
        // decrypted by UserDao.
        return UserDao.getUser(dbHelper.getReadableDatabase());
    }

    public boolean isForceMeter() {
        // False when no user row is stored.
        return UserDao.isForceMeter(dbHelper.getReadableDatabase());
    }

    public boolean isHaveUserData() {
        // True as soon as the User table holds any row.
        return UserDao.hasUser(dbHelper.getReadableDatabase());
    }

    public HashMap<String, String> getUserIdAndFleetId() {
        // Null when no user row exists; otherwise a map with exactly the keys "userId" and
        // "fleetId".
        return UserDao.getUserIdAndFleetId(dbHelper.getReadableDatabase());
    }

    public void addDriverInfo(UserInfo userInfo) {
        // UserDao updates every User row and inserts only when none was updated, so once one row
        // exists repeated saves add no further rows.
        UserDao.saveUser(dbHelper.getWritableDatabase(), userInfo);
    }

    public void updateAvatar(String url) {
        // The URL is stored with a suffix and the current millis appended. Only existing rows are
        // updated, so nothing is kept while no user row exists.
        UserDao.updateAvatar(dbHelper.getWritableDatabase(), url);
    }

    public String getUserId() {
        // Null when no user row exists.
        return UserDao.getUserId(dbHelper.getReadableDatabase());
    }

    public String getFullPhone() {
        // Null when no user row exists.
        return UserDao.getFullPhone(dbHelper.getReadableDatabase());
    }

    public String getDeviceToken() {
        // An empty table gives an empty string here, not the null that getUserId and getFullPhone
        // return.
        return UserDao.getDeviceToken(dbHelper.getReadableDatabase());
    }

    public void updateToken(String token) {
        // Updates existing rows only; with an empty User table the token is not stored.
        UserDao.updateDeviceToken(dbHelper.getWritableDatabase(), token);
    }

    //----------------BANNER DAO---------------//
    public void addBanners(BannerResponse banners) {
        BannerDao.saveBanners(dbHelper.getWritableDatabase(), banners);
    }

    public List<Banner> getBanners() {
        return BannerDao.getBanners(dbHelper.getReadableDatabase());
    }

    //-------------BOOKING DAO-------------------//

    public void updateStatusAndCancel(String bookId, int status, int cancelStatus) {
        BookingDao.updateStatusAndCancel(dbHelper.getWritableDatabase(), bookId, status, cancelStatus);
    }

    public List<Booking> getBook() {
        List<Booking> bookings;
        // The list is fetched inside the lock and returned after the lock is released, so callers
        // use it without holding the lock.
        synchronized (lock) {
            bookings = BookingDao.getBooks(dbHelper.getReadableDatabase());
        }
        return bookings;
    }

    public Booking getBookingForPayment() {
        return BookingDao.getBookingForPayment(dbHelper.getReadableDatabase());
    }

    public void deleteBook(String bookId) {
        BookingDao.deleteBook(dbHelper.getWritableDatabase(), bookId);
    }

    public String getVehicleType() {
        return BookingDao.getVehicleType(dbHelper.getReadableDatabase());
    }

    public long getLastTimeDuration(String bookId) {
        return BookingDao.getLastTimeDuration(dbHelper.getReadableDatabase(), bookId);
    }

    public long getDuration(String bookId) {
        // Takes the same bookId as getLastTimeDuration; the two values are written together by the
        // three-argument updateDuration.
        return BookingDao.getDuration(dbHelper.getReadableDatabase(), bookId);
    }

    public Booking getBooking(String bookId) {
        return BookingDao.getBooking(dbHelper.getReadableDatabase(), bookId);
    }

    public double getTip(String bookId) {
        return BookingDao.getTip(dbHelper.getReadableDatabase(), bookId);
    }

    public void addListBooking(List<Booking> bookings) {
        BookingDao.addListBooking(dbHelper.getWritableDatabase(), bookings);
    }

    public List<Booking> getListBooking(int statusBooking, int period) {
        return BookingDao.getListBooking(dbHelper.getReadableDatabase(), statusBooking, period);
    }

    public boolean isNotEmpty() {
        return BookingDao.isNotEmpty(dbHelper.getReadableDatabase());
    }

    public boolean hasBook(String bookId) {
        return BookingDao.hasBook(dbHelper.getReadableDatabase(), bookId);
    }

    public void addBook(Booking booking) {
        BookingDao.addBook(dbHelper.getWritableDatabase(), booking);
    }

    public void updateDestination(String bookId, Destination destination) {
        BookingDao.updateDestination(dbHelper.getWritableDatabase(), bookId, destination);
    }

    public void updateDestinationAndDistanceHardware(Destination destination) {
        BookingDao.updateDestinationAndDistanceHardware(dbHelper.getWritableDatabase(), destination);
    }

    public void updateBook(Booking booking) {
        BookingDao.updateBook(dbHelper.getWritableDatabase(), booking);
    }

    public void updateStatus(int status, String bookId) {
        // The three updateStatus overloads differ only in parameter order and type: (int, String)
        // goes to updateStatusByCode, (String, int) to updateStatus, and (String, boolean) to
        // updateStatusFlag. Swapping the first two arguments therefore picks a different DAO
        // method.
        BookingDao.updateStatusByCode(dbHelper.getWritableDatabase(), status, bookId);
    }

    public void updateStatusAndStartTrip(String bookId, int time) {
        BookingDao.updateStatusAndStartTrip(dbHelper.getWritableDatabase(), bookId, time);
    }

    public void updateStatus(String bookId, int status) {
        // Same name as the overload above, but with bookId first; this one goes to
        // BookingDao.updateStatus.
        BookingDao.updateStatus(dbHelper.getWritableDatabase(), bookId, status);
    }

    public void updateStatus(String bookId, boolean isEndTrip) {
        // Takes a boolean rather than a status code and goes to BookingDao.updateStatusFlag.
        BookingDao.updateStatusFlag(dbHelper.getWritableDatabase(), bookId, isEndTrip);
    }

    public boolean isCancelTripOnWay() {
        return BookingDao.isCancelTripOnWay(dbHelper.getWritableDatabase());
    }

    public void updateDuration(long lastTimeDuration, long duration, String bookId) {
        // Booking-level duration, keyed by bookId. The two-argument overload further down writes
        // through OperationDao instead, so leaving out bookId changes which DAO receives the
        // values.
        BookingDao.updateDuration(dbHelper.getWritableDatabase(), lastTimeDuration, duration, bookId);
    }

    public void clearBook() {
        BookingDao.clearBook(dbHelper.getWritableDatabase());
    }

    public void cleanTrackingAndMessage(String bookId) {
        BookingDao.cleanTrackingAndMessage(dbHelper.getWritableDatabase(), bookId);
    }

    public boolean addTrackingLocation(double lat, double lng, String bookId) {
        // Returns whatever BookingDao reports for the insert of one latitude/longitude point for
        // this booking.
        return BookingDao.addTrackingLocation(dbHelper.getWritableDatabase(), lat, lng, bookId);
    }

    public WayPoints getListWayPoints(String bookId) {
        // Reads back the points stored by addTrackingLocation for the same bookId.
        return BookingDao.getListWayPoints(dbHelper.getReadableDatabase(), bookId);
    }

    public void updatePickUpLocation(double lat, double lng) {
        BookingDao.updatePickUpLocation(dbHelper.getWritableDatabase(), lat, lng);
    }

    public ArrayList<Message> getMessages(String bookId) {
        return BookingDao.getMessages(dbHelper.getReadableDatabase(), bookId);
    }

    public void addMessageReceiver(Message message, String bookId) {
        // Received and sent messages are stored through separate DAO calls; getMessages returns
        // both for a bookId.
        BookingDao.addMessageReceiver(dbHelper.getWritableDatabase(), message, bookId);
    }

    public void addMessageSend(Message message, String bookId) {
        BookingDao.addMessageSend(dbHelper.getWritableDatabase(), message, bookId);
    }


    public void updateMessageStatus(String messageId, int statusMessage) {
        BookingDao.updateMessageStatus(dbHelper.getWritableDatabase(), messageId, statusMessage);
    }


    public void updateNote(String bookId, String note) {
        BookingDao.updateNote(dbHelper.getWritableDatabase(), bookId, note);
    }

    //-----------OPERATION DAO------------------//

    public Operation getOperation() {
        return OperationDao.getOperation(dbHelper.getReadableDatabase());
    }

    public int getStatusDriver() {
        return OperationDao.getStatusDriver(dbHelper.getReadableDatabase());
    }

    public void updateStatusDriver(int status) {
        OperationDao.updateStatusDriver(dbHelper.getWritableDatabase(), status);
    }

    public void updateStar(int star){
        OperationDao.updateStar(dbHelper.getWritableDatabase(), star);
    }


    public void addVehicleType(List<VehicleType> vehicleTypes) {
        OperationDao.addVehicleType(dbHelper.getWritableDatabase(), vehicleTypes);
    }

    public boolean isHideDesRV(String vehicleId) {
        // This flag and the next three are looked up per vehicle id, unlike isHidePrice, which
        // takes no id.
        return OperationDao.isHideDesRV(dbHelper.getReadableDatabase(), vehicleId);
    }

    public boolean isEa(String vehicleId) {
        return OperationDao.isEa(dbHelper.getReadableDatabase(), vehicleId);
    }

    public boolean isEb(String vehicleId) {
        return OperationDao.isEb(dbHelper.getReadableDatabase(), vehicleId);
    }

    public boolean isHideDesOD(String vehicleId) {
        return OperationDao.isHideDesOD(dbHelper.getReadableDatabase(), vehicleId);
    }

    public boolean isHidePrice() {
        return OperationDao.isHidePrice(dbHelper.getReadableDatabase());
    }

    public void updateLike(boolean value) {
        OperationDao.updateLike(dbHelper.getWritableDatabase(), value);
    }

    public Vehicle getVehicle() {
        return OperationDao.getVehicle(dbHelper.getReadableDatabase());
    }

    public boolean getCarHailing() {
        return OperationDao.getCarHailing(dbHelper.getReadableDatabase());
    }

    public boolean isShowDocMenu() {
        // Sits among the operation calls, but reads its flag through FleetDao.isDocumentMenu.
        return FleetDao.isDocumentMenu(dbHelper.getReadableDatabase());
    }

    public String getPlateNumber() {
        return OperationDao.getPlateNumber(dbHelper.getReadableDatabase());
    }

    public Shift getShift() {
        return OperationDao.getShift(dbHelper.getReadableDatabase());
    }

    public void addOperation(Operation operation) {
        OperationDao.addOperation(dbHelper.getWritableDatabase(), operation);
    }

    public void addVehicle(Vehicle vehicle) {
        OperationDao.addVehicle(dbHelper.getWritableDatabase(), vehicle);
    }

    public String getQueueId() {
        return OperationDao.getQueueId(dbHelper.getReadableDatabase());
    }

    public boolean isJoinedQueue() {
        return OperationDao.isJoinedQueue(dbHelper.getReadableDatabase());
    }

    public void setJoinQueue(boolean isJoinQueue) {
        OperationDao.setJoinQueue(dbHelper.getWritableDatabase(), isJoinQueue);
    }

    public long getTime() {
        return OperationDao.getTime(dbHelper.getReadableDatabase());
    }

    public void updateDuration(long lastTimeDuration, long duration) {
        // Operation-level counterpart of the bookId overload above; it writes through
        // OperationDao.
        OperationDao.updateDuration(dbHelper.getWritableDatabase(), lastTimeDuration, duration);
    }

    public String getPosition() {
        return OperationDao.getPosition(dbHelper.getReadableDatabase());
    }

    public void updateOperation(boolean flag, String queueId, String position) {
        // flag, queueId and position are passed in this order; getQueueId, isJoinedQueue and
        // getPosition read the stored values back.
        OperationDao.updateOperation(dbHelper.getWritableDatabase(), flag, queueId, position);
    }

    //-----------RECEIPT DAO---------------------------//

    public Receipt getReceipt(String adjId) {
        return ReceiptDao.getReceipt(dbHelper.getWritableDatabase(), adjId);
    }

    public void addReceipt(Receipt receipt) {
        ReceiptDao.addReceipt(dbHelper.getWritableDatabase(), receipt);
    }


    //-----------RVS DAO---------------------------//

    public RvsSetting getRVSSetting() {
        return RvsSettingDao.getRVSSetting(dbHelper.getReadableDatabase());
    }

    public int getInboxNumber() {
        // Paired with updateInboxNumber, which takes only a boolean and leaves the change to
        // RvsSettingDao; MenuAdapter reads this count for its badge.
        return RvsSettingDao.getInboxNumber(dbHelper.getReadableDatabase());
    }

    public void updateInboxNumber(boolean flag) {
        RvsSettingDao.updateInboxNumber(dbHelper.getWritableDatabase(), flag);
    }

    public void addRVSSetting(RvsSetting rvsSetting) {
        RvsSettingDao.addRVSSetting(dbHelper.getWritableDatabase(), rvsSetting);
    }

    //-----------FLEET INFO---------------------------//

    public String getPhone() {
        return FleetDao.getPhone(dbHelper.getReadableDatabase());
    }

    public String getUnitDistance() {
        return FleetDao.getUnitDistance(dbHelper.getReadableDatabase());
    }

    public double getDriverAppAlert(){
        return FleetDao.getDriverAppAlert(dbHelper.getReadableDatabase());
    }

    public boolean isSwitchMap() {
        return FleetDao.isSwitchMap(dbHelper.getReadableDatabase());
    }

    public boolean getAvatarEditable() {
        // Backed by FleetDao.isEditAvatar.
        return FleetDao.isEditAvatar(dbHelper.getReadableDatabase());
    }

    public boolean getPlateNumberClickable() {
        // Backed by FleetDao.isLicensePlate.
        return FleetDao.isLicensePlate(dbHelper.getReadableDatabase());
    }

    public boolean getStandInQueue() {
        return FleetDao.isStandInQueue(dbHelper.getReadableDatabase());
    }

    public int getGoogleAddressFormat() {
        // Backed by FleetDao.getGoogleAddress.
        return FleetDao.getGoogleAddress(dbHelper.getReadableDatabase());
    }

    public boolean getHardwareMeter() {
        // Backed by FleetDao.isHardwareMeter. isRequireHardwareMeter below calls a different
        // method, isHardwareMeterEnabled, so the two are not aliases.
        return FleetDao.isHardwareMeter(dbHelper.getReadableDatabase());
    }

    public boolean getConfigEnterCard() {
        // Backed by FleetDao.isShowEnterCard.
        return FleetDao.isShowEnterCard(dbHelper.getReadableDatabase());
    }

    public boolean isShowSettlementHistory() {
        // Backed by FleetDao.isDriverSettlement.
        return FleetDao.isDriverSettlement(dbHelper.getReadableDatabase());
    }

    public boolean isShowTransactionFee() {
        return FleetDao.isEnableTransactionFee(dbHelper.getReadableDatabase());
    }

    public boolean isShowDriverDeduc() {
        return FleetDao.isEnableDriverDeduc(dbHelper.getReadableDatabase());
    }

    public boolean isRequireHardwareMeter() {
        return FleetDao.isHardwareMeterEnabled(dbHelper.getReadableDatabase());
    }

    public int checkMultiNavigation() {
        // Backed by FleetDao.getMultipleOptions and returns its int unchanged.
        return FleetDao.getMultipleOptions(dbHelper.getReadableDatabase());
    }

    public void updateConfigDrv(boolean isHideMakBooking,
                                boolean isSwitchMap,
                                boolean isPlateNumberEditable,
                                boolean isAvatarEditable,
                                int googleMapApi,
                                int googleAddress,
                                boolean isHardwareMeter,
                                int multiNavigationApplication,
                                boolean isShowEnterCard,
                                boolean isUpdateUserName) {
        // All ten values are passed by position, in declaration order. Most are booleans, so
        // swapping two of them still compiles but stores the wrong options.
        FleetDao.updateFleetOptions(dbHelper.getWritableDatabase(), isHideMakBooking, isSwitchMap, isPlateNumberEditable, isAvatarEditable, googleMapApi, googleAddress, isHardwareMeter, multiNavigationApplication, isShowEnterCard, isUpdateUserName);
    }

    public List<Currency> getCurrencies() {
        return FleetDao.getCurrencies(dbHelper.getReadableDatabase());
    }

    public int getArriveValue() {
        return FleetDao.getArriveValue(dbHelper.getReadableDatabase());
    }

    public boolean isArriveLimit() {
        // Backed by FleetDao.isArriveLimited; the related getArriveValue above reads an int
        // through getArriveValue.
        return FleetDao.isArriveLimited(dbHelper.getReadableDatabase());
    }

    public boolean is24h() {
        // Backed by FleetDao.isFormat24Hour.
        return FleetDao.isFormat24Hour(dbHelper.getReadableDatabase());
    }

    public void addFleetInfo(FleetInfo info) {
        FleetDao.saveFleetInfo(dbHelper.getWritableDatabase(), info);
    }

    public void addPaymentMethods(List<PaymentMethod> list) {
        FleetDao.savePaymentMethods(dbHelper.getWritableDatabase(), list);
    }

    //-----------PAYMENT METHOD---------------//

    public List<PaymentMethod> getListPaymentMethod() {
        // Backed by FleetDao.getActivePaymentMethods; the single lookup below goes through
        // getPaymentMethod with an id.
        return FleetDao.getActivePaymentMethods(dbHelper.getReadableDatabase());
    }

    public PaymentMethod getPaymentMethods(String id) {
        return FleetDao.getPaymentMethod(dbHelper.getReadableDatabase(), id);
    }

    public String getPublicKey(boolean isLive) {
        // isLive is passed unchanged to FleetDao.getStaticKey.
        return FleetDao.getStaticKey(dbHelper.getReadableDatabase(), isLive);
    }

    //-----------CONFIG PARAMETER DAO------------//

    public ConfigParameter geConfigParameters(String module) {
        // Takes the same module string that addConfigParameter receives.
        return ConfigParameterDao.getConfigParameter(dbHelper.getReadableDatabase(), module);
    }

    public void addConfigParameter(String module, ConfigParameter parameters) {
        ConfigParameterDao.addConfigParameter(dbHelper.getWritableDatabase(), module, parameters);
    }

    public DriverInfo getDriverInfo() {
        // Null when no user row exists; only the driver type, licence number, company name and
        // forceMeter columns are read.
        return UserDao.getDriverInfo(dbHelper.getWritableDatabase());
    }

    public void clearReceipt() {
        ReceiptDao.clearReceipt(dbHelper.getWritableDatabase());
    }

    public void deleteReceipt(String adjId) {
        ReceiptDao.deleteReceipt(dbHelper.getWritableDatabase(), adjId);
    }

    public boolean isShowPromo() {
        return FleetDao.isShowPromo(dbHelper.getReadableDatabase());
    }

    public FleetInfo.AboutSetting getAboutSetting() {
        return FleetDao.getAbout(dbHelper.getReadableDatabase());
    }

    public void updateExDestination(String bookId, Destination des) {
        // Takes a bookId and a Destination like updateDestination above, but goes to a separate
        // DAO method, updateExDestination.
        BookingDao.updateExDestination(dbHelper.getWritableDatabase(), bookId, des);
    }

    public String getDriverType() {
        // Null when no user row exists.
        return UserDao.getDriverType(dbHelper.getReadableDatabase());
    }

    public boolean isNotCompleteBook() {
        return BookingDao.isNotCompleteBook(dbHelper.getReadableDatabase());
    }

    public boolean isStarRating() {
        // Backed by FleetDao.isDrvRatingZero.
        return FleetDao.isDrvRatingZero(dbHelper.getReadableDatabase());
    }

}
