/*
 * Robolectric tests store and read back each kind of data that DatabaseManager keeps: the driver,
 * fleet settings, bookings, tracking points and messages, operation and vehicle state, receipts,
 * settings and banners. Each test starts from fresh, which drops the singleton so that the manager
 * is built for the new application's data folder; SignInActivityTest uses the same helper. Most
 * tests first check the empty defaults, then write, read and update, and several finish by
 * clearing or resetting and checking the store is empty again.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.google.gson.Gson;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DatabaseManagerTest {

    /**
     * The application of the running test; it differs for each test, so it is read when each test
     * instance is created.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private DatabaseManager db;

    /**
     * Robolectric gives each test a new application, with its own data folder, while static fields
     * stay: a new DatabaseManager stands for the new process.
     */
    public static DatabaseManager fresh(Context context) throws ReflectiveOperationException {
        // Sets the private static field named instance to null by reflection, so that getInstance
        // builds a new manager; it throws a ReflectiveOperationException if that field does not
        // exist.
        Field instance = DatabaseManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        return DatabaseManager.getInstance(context);
    }

    @Before
    public void setUp() throws ReflectiveOperationException {
        db = fresh(context);
    }

    /**
     * Builds a driver with every field set, so a round trip shows which of them the store keeps.
     * The password is "secret", the user id "u1" and the fleet "tappcar".
     */
    static UserInfo driver() {
        UserInfo user = new UserInfo();
        user.setPhoneFormat(new PhoneFormat("+1", "7805550101", "+17805550101"));
        user.setPassword("secret");
        user.setUserId("u1");
        user.setUserName("jdoe");
        user.setFirstName("John");
        user.setLastName("Doe");
        user.setAvatar("a.png");
        user.setEmail("j@example.com");
        user.setDeviceToken("tok");
        user.setFleetId("tappcar");
        user.setDriverInfo(new DriverInfo("Fleet", "L-1", new Company("Acme"), true));
        return user;
    }

    @Test
    public void driverRoundTrips() {
        // On an empty store there is no user and no id map, and the device token is the empty
        // string; calling updateToken does not create a user.
        assertFalse(db.isHaveUserData());
        assertNull(db.getUserIdAndFleetId());
        assertEquals("", db.getDeviceToken());
        db.updateToken("ignored");
        assertFalse(db.isHaveUserData());

        db.addDriverInfo(driver());
        UserInfo read = db.getUserInfo();
        assertEquals("secret", read.getPassword());
        assertEquals("+17805550101", read.getPhoneFormat().getFull());
        assertEquals("7805550101", read.getPhoneFormat().getNumber());
        assertEquals("jdoe", read.getUserName());
        assertEquals("Acme", read.getDriverInfo().getCompany().getName());
        // The stored avatar comes back with "?&amp;" and more text appended, so only its start is
        // compared.
        assertTrue(read.getAvatar().startsWith("a.png?&amp;"));
        assertEquals("u1", db.getUserId());
        assertEquals("+17805550101", db.getFullPhone());
        // getUserIdAndFleetId returns a map, read here by the key "fleetId".
        assertEquals("tappcar", db.getUserIdAndFleetId().get("fleetId"));
        assertEquals("Fleet", db.getDriverType());
        assertEquals("L-1", db.getDriverInfo().getDriverLicenseNumber());
        // The DriverInfo arguments come back as the driver type, the license number, the company
        // name and the force-meter flag.
        assertTrue(db.isForceMeter());
        assertTrue(db.isHaveUserData());

        db.updateAvatar("b.png");
        assertTrue(db.getUserInfo().getAvatar().startsWith("b.png?&amp;"));
        db.updateToken("tok2");
        assertEquals("tok2", db.getDeviceToken());

        // reset removes the user, so isHaveUserData is false again.
        db.reset(context);
        assertFalse(db.isHaveUserData());
    }

    /**
     * Gson's fromJson reads this lenient JSON with single quotes and bare keys. The card entry is
     * active and the cash entry is not, so only one payment method counts as active.
     */
    private static final String FLEET = "{fleetId:'tappcar',unitDistance:'km',name:'TappCar',phone:'+1780',driverAppAlert:2.5,"
            + "maskedPhoneNumber:'+1***',publicKey:'pk',publicKeyQUp:'pkq',googleAddress:1,multipleOptions:2,"
            + "arrive:{value:7,isLimited:false},carHailing:true,standInQueue:true,hardwareMeter:true,licensePlate:true,"
            + "editAvatar:true,format24Hour:true,showEnterCard:true,driverSettlement:true,enableTransactionFee:true,"
            + "driverDeposit:true,switchMap:true,showPromo:true,documentMenu:true,multiGateway:true,passenger:{drvRating:0},"
            + "about:{website:'w',email:'e',phone:'p'},"
            + "paymentClearanceHouses:[{type:'card',gateway:'stripe',isActive:true,zipCode:true,requireEmail:true},"
            + "{type:'cash',isActive:false}],currency:[{iso:'CAD',symbol:'$'}]}";

    @Test
    public void fleetInfoRoundTrips() {
        // Before any fleet is stored, arrive counts as limited and there are no currencies.
        assertTrue(db.isArriveLimit());
        assertNull(db.getCurrencies());
        db.addFleetInfo(new Gson().fromJson(FLEET, FleetInfo.class));

        assertEquals("+1780", db.getPhone());
        assertEquals("km", db.getUnitDistance());
        assertEquals(2.5, db.getDriverAppAlert(), 0);
        assertEquals(1, db.getGoogleAddressFormat());
        // multipleOptions 2 comes back from checkMultiNavigation, and arrive value 7 with
        // isLimited false makes isArriveLimit false.
        assertEquals(2, db.checkMultiNavigation());
        assertEquals(7, db.getArriveValue());
        assertFalse(db.isArriveLimit());
        // Each flag that FLEET sets to true is read through its own getter, and all of them must
        // be true.
        assertTrue(db.isSwitchMap() && db.getAvatarEditable() && db.getPlateNumberClickable() && db.getStandInQueue()
                && db.getHardwareMeter() && db.getConfigEnterCard() && db.isShowSettlementHistory() && db.isShowTransactionFee()
                && db.isShowDriverDeduc() && db.isRequireHardwareMeter() && db.is24h() && db.isShowPromo() && db.isShowDocMenu()
                && db.isStarRating() && db.getCarHailing());
        // The boolean picks publicKeyQUp when true and publicKey when false.
        assertEquals("pk", db.getPublicKey(false));
        assertEquals("pkq", db.getPublicKey(true));
        // getAboutSetting serialises back to the same three fields in the same order.
        assertEquals("{\"website\":\"w\",\"email\":\"e\",\"phone\":\"p\"}", new Gson().toJson(db.getAboutSetting()));
        assertEquals("$", db.getCurrencies().get(0).getSymbol());
        // Only active methods are listed: cash is inactive, which leaves card with zip code and
        // email required and name not required.
        List<PaymentMethod> active = db.getListPaymentMethod();
        assertEquals(1, active.size());
        assertTrue(active.get(0).isZipCodeShow() && active.get(0).isRequireEmail() && !active.get(0).isRequireName());
        // getPaymentMethods looks up a method by type whatever its active state, and gives null
        // for a type that was not stored.
        assertEquals("stripe", db.getPaymentMethods("card").getGateway());
        assertFalse(db.getPaymentMethods("cash").isActive());
        assertNull(db.getPaymentMethods("none"));

        // After this update, car hailing, plate click and hardware meter read false, the arrive
        // value reads 9 and the address format 4, while switch map stays true.
        db.updateConfigDrv(false, false, false, false, 0, 9, true, 4, false, false);
        assertFalse(db.getCarHailing());
        assertFalse(db.getPlateNumberClickable());
        assertFalse(db.getHardwareMeter());
        assertEquals(9, db.getArriveValue());
        assertEquals(4, db.getGoogleAddressFormat());
        assertTrue(db.isSwitchMap());

        // Storing an empty list makes getListPaymentMethod return null, not an empty list.
        db.addPaymentMethods(Collections.<PaymentMethod>emptyList());
        assertNull(db.getListPaymentMethod());
    }

    private static Booking booking(String id, int status, int period) {
        // Each booking gets vehicle type Sedan and tip 2.5; only the id, status and period vary.
        Booking booking = new Booking();
        booking.setBookId(id);
        booking.setStatus(status);
        booking.setPeriod(period);
        booking.setVehicleType("Sedan");
        booking.setTip(2.5);
        return booking;
    }

    private static Destination destination(String address, double distance) {
        Destination destination = new Destination();
        destination.setAddress(address);
        destination.setLat(53.5);
        destination.setLng(-113.5);
        destination.setDistance(distance);
        return destination;
    }

    @Test
    public void bookingsRoundTripAndUpdate() {
        assertFalse(db.isNotEmpty());
        db.addBook(booking("b1", 1, 0));
        // getListBooking filters by status and period: status 2 holds b2 at period 0 and b3 at
        // period 1.
        db.addListBooking(Arrays.asList(booking("b2", 2, 0), booking("b3", 2, 1)));
        assertEquals(3, db.getBook().size());
        assertEquals("b2", db.getListBooking(2, 0).get(0).getBookId());
        assertEquals(1, db.getListBooking(2, 1).size());
        assertEquals("Sedan", db.getVehicleType());
        assertEquals(2.5, db.getTip("b1"), 0);
        // No booking has been marked yet, so isNotCompleteBook is true.
        assertTrue(db.isNotEmpty() && db.hasBook("b1") && !db.hasBook("b9") && db.isNotCompleteBook());

        // updateStatus takes its arguments in both orders, (id, status) and (status, id), and each
        // sets the status.
        db.updateStatus("b1", 3);
        assertEquals(3, db.getBooking("b1").getStatus());
        db.updateStatus(4, "b1");
        assertEquals(4, db.getBooking("b1").getStatus());
        // Starting the trip sets the status to STATUS_ENGAGED and the start time to the given
        // value.
        db.updateStatusAndStartTrip("b1", 100);
        assertEquals(BookingDao.STATUS_ENGAGED, db.getBooking("b1").getStatus());
        assertEquals(100, db.getBooking("b1").getStartTime());
        assertFalse(db.isCancelTripOnWay());
        // Cancelling b2 with 8 and 1 turns isCancelTripOnWay true and sets b2's status to 8.
        db.updateStatusAndCancel("b2", 8, 1);
        assertTrue(db.isCancelTripOnWay());
        assertEquals(8, db.getBooking("b2").getStatus());
        assertNull(db.getBookingForPayment());
        // updateStatus(id, true) makes b1 the booking for payment; before this call there was
        // none.
        db.updateStatus("b1", true);
        assertEquals("b1", db.getBookingForPayment().getBookId());
        // With updateDuration(10, 20, id), 10 reads back as the last-time duration and 20 as the
        // duration.
        db.updateDuration(10, 20, "b1");
        assertEquals(10, db.getLastTimeDuration("b1"));
        assertEquals(20, db.getDuration("b1"));
        db.updateNote("b1", "gate 3");
        // updatePickUpLocation takes no booking id, yet b1 reads the new longitude 2.5 afterwards.
        db.updatePickUpLocation(1.5, 2.5);
        db.updateDestination("b1", destination("Main St", 0));
        db.updateExDestination("b1", destination("Airport", 0));
        Booking read = db.getBooking("b1");
        assertEquals("gate 3", read.getNote());
        assertEquals(2.5, read.getPickUpLng(), 0);
        assertEquals("Main St", read.getDestination().getAddress());
        assertEquals("Airport", read.getExDestination().getAddress());
        // This update also takes no id, and its distance of 12.5 is read back on b3.
        db.updateDestinationAndDistanceHardware(destination("Mall", 12.5));
        assertEquals(12.5, db.getBooking("b3").getDestination().getDistance(), 0);
        read.setTip(5);
        read.setExDestination(null);
        // updateBook writes the whole booking, so both the new tip and the cleared extra
        // destination persist.
        db.updateBook(read);
        assertEquals(5, db.getTip("b1"), 0);
        assertNull(db.getBooking("b1").getExDestination());

        db.deleteBook("b3");
        assertFalse(db.hasBook("b3"));
        db.updateStatus("b2", true);
        // With b1 and b2 marked and b3 deleted, no booking is left incomplete.
        assertFalse(db.isNotCompleteBook());
        db.clearBook();
        assertFalse(db.isNotEmpty());
    }

    private static Message message(String id, String content) {
        Message message = new Message();
        message.setMessageId(id);
        message.setContent(content);
        return message;
    }

    @Test
    public void trackingAndMessagesRoundTrip() {
        // addTrackingLocation returns true when it stores a point. Points are kept per booking in
        // insertion order as {lat, lng}, so b1's point at index 1 has lng 4.
        assertTrue(db.addTrackingLocation(1, 2, "b1"));
        db.addTrackingLocation(3, 4, "b1");
        db.addTrackingLocation(5, 6, "b2");
        List<double[]> points = db.getListWayPoints("b1").getPoints();
        assertEquals(2, points.size());
        assertEquals(4, points.get(1)[1], 0);

        db.addMessageSend(message("m1", "on my way"), "b1");
        db.addMessageReceiver(message("m2", "ok"), "b1");
        // updateMessageStatus finds the message by its id alone.
        db.updateMessageStatus("m2", 2);
        List<Message> messages = db.getMessages("b1");
        // Messages come back in insertion order, and isSend tells sent messages from received
        // ones.
        assertEquals("on my way", messages.get(0).getContent());
        assertTrue(messages.get(0).isSend());
        assertFalse(messages.get(1).isSend());
        assertEquals(2, messages.get(1).getStatus());

        // Cleaning b1 removes its points and messages but leaves b2's point.
        db.cleanTrackingAndMessage("b1");
        assertTrue(db.getListWayPoints("b1").getPoints().isEmpty());
        assertTrue(db.getMessages("b1").isEmpty());
        assertEquals(1, db.getListWayPoints("b2").getPoints().size());
    }

    @Test
    public void operationRoundTrips() {
        // getOperation is null before an operation is added, yet updateStatusDriver already works
        // on its own.
        assertNull(db.getOperation());
        db.updateStatusDriver(2);
        assertEquals(2, db.getStatusDriver());
        Operation operation = new Operation();
        // A millisecond time beyond the int range checks that the full long survives storage.
        operation.setTime(1234567890123L);
        operation.setHidePrice(true);
        Shift shift = new Shift();
        shift.setShiftId("s1");
        shift.setName("Night");
        operation.setShift(shift);
        db.addOperation(operation);
        assertEquals(1234567890123L, db.getTime());
        assertTrue(db.isHidePrice());
        assertEquals("Night", db.getShift().getName());
        db.updateStar(4);
        db.updateLike(true);
        // The two-argument updateDuration acts on the operation, and 6 reads back as its duration.
        db.updateDuration(5, 6);
        Operation read = db.getOperation();
        assertEquals(4, read.getStar());
        assertTrue(read.isLike());
        assertEquals(6, read.getDuration());

        // updateOperation sets the joined flag, the queue id and the position, where the position
        // is a string.
        db.updateOperation(true, "q1", "3");
        assertTrue(db.isJoinedQueue());
        assertEquals("q1", db.getQueueId());
        assertEquals("3", db.getPosition());
        // setJoinQueue(false) turns off only the joined flag.
        db.setJoinQueue(false);
        assertFalse(db.isJoinedQueue());

        Vehicle vehicle = new Vehicle();
        vehicle.setVehicleId("v1");
        vehicle.setPlateNumber("ABC 123");
        db.addVehicle(vehicle);
        assertEquals("v1", db.getVehicle().getVehicleId());
        assertEquals("ABC 123", db.getPlateNumber());

        // Gson fills the private fields; keys missing from the JSON stay false.
        VehicleType type = new Gson().fromJson("{vehicleId:'v1',ea:true,hideDesOD:true}", VehicleType.class);
        db.addVehicleType(Collections.singletonList(type));
        assertTrue(db.isEa("v1") && db.isHideDesOD("v1"));
        // Flags left out of the JSON read false, as does any flag asked for an unknown vehicle id.
        assertFalse(db.isEb("v1") || db.isHideDesRV("v1") || db.isEa("v2"));
    }

    @Test
    public void receiptsSettingsAndBannersRoundTrip() {
        Receipt receipt = new Receipt();
        receipt.setAdjId("adj1");
        receipt.setTotal(9.5);
        db.addReceipt(receipt);
        // Receipts are keyed by adjId, and both deleteReceipt and clearReceipt remove the receipt.
        assertEquals(9.5, db.getReceipt("adj1").getTotal(), 0);
        db.deleteReceipt("adj1");
        assertNull(db.getReceipt("adj1"));
        db.addReceipt(receipt);
        db.clearReceipt();
        assertNull(db.getReceipt("adj1"));

        // There is no RVS setting until one is added.
        assertNull(db.getRVSSetting());
        RvsSetting setting = new RvsSetting();
        setting.setInboxNumber(2);
        db.addRVSSetting(setting);
        // updateInboxNumber(true) adds one and updateInboxNumber(false) takes one away: 2 goes to
        // 3 and back to 2.
        db.updateInboxNumber(true);
        assertEquals(3, db.getInboxNumber());
        db.updateInboxNumber(false);
        assertEquals(2, db.getRVSSetting().getInboxNumber());

        ConfigParameter parameters = new ConfigParameter();
        parameters.put("interval", "30");
        db.addConfigParameter("tracking", parameters);
        // Parameters are stored per name, and an unknown name gives null.
        assertEquals("30", db.geConfigParameters("tracking").get("interval"));
        assertNull(db.geConfigParameters("other"));

        // BannerResponse.get parses lenient JSON; the banner without a link keeps its image.
        db.addBanners(BannerResponse.get("{applyTo:'driver',banners:[{image:'i1',link:'l1'},{image:'i2'}]}"));
        List<Banner> banners = db.getBanners();
        assertEquals(2, banners.size());
        assertEquals("l1", banners.get(0).getLink());
        assertEquals("i2", banners.get(1).getImage());

        // reset empties the banners, sets the inbox count to 0 and removes the stored parameters.
        db.reset(context);
        assertTrue(db.getBanners().isEmpty());
        assertEquals(0, db.getInboxNumber());
        assertNull(db.geConfigParameters("tracking"));
    }
}
