/*
 * Checks need decay by backdating the timestamp fields on the event queue rather than waiting real
 * time. It also checks the path where the pet leaves, enters the records table and a new pet
 * starts. Each test starts from the room and ends the game loop in teardown.
 */
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

/** The needs over time, and the pet that leaves and the records table. */
public class TiempoTest {
	Partida p;

	@Before public void salon() { p=Partida.jugando(); }

	@After public void fin() { p.terminar(); }

	/**
	 * Millisecond lengths of an hour, half an hour and a day. Each backdated time is set 1000 ms
	 * past its period.
	 */
	static final long HORA=3600000, MEDIA=1800000, DIA=86400000;

	@Test public void cadaNecesidadBajaASuRitmoYAlLlegarACeroCuestaSuEstado() {
		p.serie(() -> {
			long ahora=System.currentTimeMillis();
			p.ss.jugar=0;
			p.ss.estudiar=5;
			p.ss.timesueno=ahora-HORA-1000; p.ss.timejugar=ahora-HORA-1000; p.ss.timeestudiar=ahora-HORA-1000;
			p.ss.timeducha=ahora-MEDIA-1000; p.ss.timedientes=ahora-MEDIA-1000; p.ss.timecaca=ahora-MEDIA-1000; p.ss.timecomer=ahora-MEDIA-1000;
			p.ss.timeedad=ahora-DIA-1000;
		});
		// The other needs are read once edad has become 1. Sueno and hambre drop by 2, the others
		// by 1. Felicidad falls to 69 because jugar stays at 0.
		p.esperar(() -> p.ss.edad==1);
		assertEquals(48,p.ss.sueno);
		assertEquals(0,p.ss.jugar);
		assertEquals("jugar at 0 costs felicidad",69,p.ss.felicidad);
		assertEquals(4,p.ss.estudiar);
		assertEquals(49,p.ss.ducha);
		assertEquals(49,p.ss.dientes);
		assertEquals(49,p.ss.caca);
		assertEquals(48,p.ss.hambre);
		assertEquals(70,p.ss.salud);
		assertEquals(70,p.ss.personalidad);
		// one period a time: nothing more in the next revision
		p.frames(55);
		assertEquals(48,p.ss.sueno);
	}

	@Test public void sinSaludSeVaEntraEnLosRecordsYNaceOtro() {
		p.serie(() -> {
			p.ss.edad=5;
			// An age of 5 fits between 7 and 3. The table should become 10,7,5,3 with ultimorecord
			// 3.
			p.ss.recor[1]=10; p.ss.recor[2]=7; p.ss.recor[3]=3;
			p.ss.salud=1; p.ss.ducha=0;
			p.ss.timeducha=System.currentTimeMillis()-MEDIA-1000;
		});
		// Salud at 1, with ducha at 0 and a half hour overdue, should reach 0 and switch to
		// actividad 99.
		p.esperar(() -> p.ss.actividad==99);
		assertEquals(0,p.ss.salud);
		// Once fase reaches 59, edad must be 0 and all eight stats back at 50.
		p.esperar(() -> p.ss.fase==59);
		assertArrayEquals(new int[]{10,7,5,3,0,0,0,0},java.util.Arrays.copyOfRange(p.ss.recor,1,9));
		assertEquals(3,p.ss.ultimorecord);
		assertEquals(0,p.ss.actividad);
		assertEquals(0,p.ss.edad);
		for (int v : new int[]{p.ss.personalidad,p.ss.salud,p.ss.felicidad,p.ss.hambre,p.ss.caca,p.ss.sueno,p.ss.ducha,p.ss.dientes})
			assertEquals(50,v);
	}
}
